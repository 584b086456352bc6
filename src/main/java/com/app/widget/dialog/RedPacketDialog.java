/*
 * Plays a red-packet opening sequence in a frameless dialog that the back key cannot close. One
 * click listener on the top area, the closed lid and the money image starts the coin frame
 * animation once; half a second later it plays a sound, hides the coins and flips the closed lid
 * away. The flip is a chain of animation callbacks: the closed lid rotates out, the open lid
 * rotates in, then the center card slides up, the fireworks fade in and the close image appears as
 * the only way to dismiss. onDestroyView cancels pending work and releases the player.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.widget.transition.Rotate3dAnimation;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.yy.util.AudioPlayer;

import java.lang.reflect.Field;

public class RedPacketDialog extends DialogFragment {

    /**
     * Set on the first tap so later taps on any of the three views do nothing; it is never reset.
     */
    private boolean opened;

    private RelativeLayout centerCard;
    private TextView closeLid;
    private TextView openLid;
    private ImageView closeText;
    private ImageView moneyOne;
    private ImageView fireworks;

    private AnimationDrawable moneyAnimation;

    /**
     * Built in a runnable posted by initAnimations because it needs closeLid's measured width; it
     * stays null until that runnable runs.
     */
    private Rotate3dAnimation rotateAnimation;
    private AudioPlayer soundPlayer;
    /**
     * Created with the fragment on the main thread, so the delayed step runs there; its queue is
     * cleared in onDestroyView.
     */
    private Handler handler = new Handler();

    private View.OnClickListener clickListener = new View.OnClickListener()  {
        @Override
        public void onClick(View v) {
            if(opened == false) {
                opened = true;
                // Coin frames run for 500 ms before the delayed step stops them.
                moneyAnimation.start();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Loads the sound from the app's assets folder.
                        soundPlayer.play("file:///android_asset/match_success_audio.mp3");
                        moneyAnimation.stop();
                        moneyOne.setVisibility(View.GONE);
                        // closeText is hidden and given its selector drawable now; it is shown
                        // again only at the end of the lid chain.
                        closeText.setVisibility(View.INVISIBLE);
                        closeText.setImageDrawable(YYApplication.getInstance().getResources().getDrawable(AppResourceIds.Drawable2.red_packet_close_text_selector));
                        // Starts the first half of the flip; the rest of the sequence follows from
                        // this animation's listener.
                        closeLid.startAnimation(rotateAnimation);
                    }
                }, 500);

            }
        }
    };

    /**
     * Attaches an empty Bundle; the dialog takes no parameters.
     */
    public static RedPacketDialog newInstance() {
        Bundle args = new Bundle();
        RedPacketDialog redPacketDialog = new RedPacketDialog();
        redPacketDialog.setArguments(args);
        return redPacketDialog;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, AppResourceIds.StyleIds.AgePickerTheme);
        // One player per fragment; onDestroyView stops it, releases it and nulls it.
        soundPlayer = new AudioPlayer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the application context and the container as root; with a null container
        // the inflated layout itself is returned.
        return View.inflate(YYApplication.getInstance(), AppResourceIds.Layout.red_packet_layout,container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Consumes the back key by returning true, so the dialog stays until the close image is
        // tapped; other keys return false and get default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    return true;
                }
                return false;
            }
        });
        super.onViewCreated(view, savedInstanceState);

        moneyOne = (ImageView) view.findViewById(AppResourceIds.Id.red_packet_money_one);
        // The frame animation is set as the money image's background so that start and stop drive
        // it directly.
        moneyAnimation = (AnimationDrawable)getResources().getDrawable(AppResourceIds.Drawable2.red_packet_money_one_anim_list);
        moneyOne.setBackgroundDrawable(moneyAnimation);

        setCenterCardText((TextView)view.findViewById(AppResourceIds.Id.red_packet_center_card_text));
        closeLid = (TextView) view.findViewById(AppResourceIds.Id.red_packet_close_lid);
        openLid = (TextView) view.findViewById(AppResourceIds.Id.red_packet_open_lid);
        // Must follow the two lid lookups, since the posted runnable reads closeLid and the chain
        // later starts openLid.
        initAnimations();

        closeText = (ImageView)view.findViewById(AppResourceIds.Id.red_packet_close_text);
        centerCard = (RelativeLayout) view.findViewById(AppResourceIds.Id.red_packet_center_card);
        fireworks = (ImageView) view.findViewById(AppResourceIds.Id.red_packet_fireworks);

        // All three views share one listener, so whichever is tapped first starts the sequence.
        view.findViewById(AppResourceIds.Id.red_packet_open_top).setOnClickListener(clickListener);
        closeLid.setOnClickListener(clickListener);
        moneyOne.setOnClickListener(clickListener);
    }

    private void setCenterCardText(TextView textView) {
        SpannableString spannableString = new SpannableString(YYApplication.getInstance().getResources().getString(AppResourceIds.StringResourceIds.red_packet_center_card_text));
        // The first three characters of the string resource get a fixed color and a size of 19 dip
        // (AbsoluteSizeSpan with dip set to true); the resource must be at least three characters
        // long.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ed4655")),0,3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(19,true),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    private void initAnimations(){
        if(closeLid != null){
            // Posted so it runs after layout, when getMeasuredWidth reports the lid's real width.
            closeLid.post(new Runnable() {
                @Override
                public void run() {
                    // For example, a lid 300 px wide gives 150, which is passed to both rotations
                    // and, negated, becomes the card's final upward shift.
                    final int halfWidth = closeLid.getMeasuredWidth() / 2;
                    rotateAnimation =
                            new Rotate3dAnimation(0, 90, halfWidth, 0.0f, 0.0f, false);
                    rotateAnimation.setDuration(600);
                    rotateAnimation.setAxis(Rotate3dAnimation.RotationAxis.ROTATE_X);
                    rotateAnimation.setFillAfter(true);
                    rotateAnimation.setInterpolator(new AccelerateInterpolator());
                    rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // At the edge-on point the closed lid is blanked and hidden, and the
                            // open lid continues from 90 to 180 degrees with deceleration, so the
                            // two halves read as one flip lasting 1200 ms.
                            closeLid.setText("");
                            closeLid.setVisibility(View.INVISIBLE);
                            // This second rotation is held only in a local variable, not in the
                            // field.
                            final Rotate3dAnimation rotateAnimation =
                                    new Rotate3dAnimation(90, 180, halfWidth, 0.0f, 0.0f, false);
                            rotateAnimation.setAxis(Rotate3dAnimation.RotationAxis.ROTATE_X);
                            rotateAnimation.setDuration(600);
                            rotateAnimation.setFillAfter(true);
                            rotateAnimation.setInterpolator(new DecelerateInterpolator());
                            rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The card moves to translationY of minus halfWidth, -150 px
                                    // in the example, overshooting slightly before it settles.
                                    ObjectAnimator oa = ObjectAnimator.ofFloat(centerCard, "translationY",
                                            new float[]{-halfWidth});
                                    oa.setDuration(1000);
                                    oa.setInterpolator(new AnticipateOvershootInterpolator());
                                    oa.start();
                                    // From here on the close image is visible and is the only
                                    // control that dismisses the dialog.
                                    closeText.setVisibility(View.VISIBLE);
                                    closeText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            RedPacketDialog.this.dismiss();
                                        }
                                    });
                                    fireworks.setVisibility(View.VISIBLE);
                                    // The fireworks fade from transparent to opaque over 1500 ms;
                                    // the listener below only calls super.
                                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(fireworks, "alpha",
                                            new float[]{0, 1});
                                    objectAnimator2.setDuration(1500);
                                    objectAnimator2.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                        }
                                    });
                                    objectAnimator2.start();
                                }
                            });
                            openLid.startAnimation(rotateAnimation);
                            // Made visible as its rotation starts, after the closed lid was
                            // hidden.
                            openLid.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        }

    }

    @Override
    public void dismiss() {
        try {
            // Dismisses allowing state loss so that a call after state is saved does not throw;
            // super.dismiss runs only if that call throws.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.dismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            try{
                // Skips the call when the fragment is already added, being removed or visible, so
                // repeated show calls do not add it twice.
                if(!isAdded() && !isRemoving() && !isVisible()) {
                    super.show(manager, tag);
                }
            }catch (IllegalStateException e){
                e.printStackTrace();
                // Fallback after super.show throws IllegalStateException: the fragment is added
                // with commitAllowingStateLoss, which commits even after state is saved.
                if (!isAdded() && !isRemoving() && !isVisible()) {
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.add(this, tag);
                    ft.commitAllowingStateLoss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending 500 ms step so it cannot touch views or the released player once the
        // view is destroyed.
        handler.removeCallbacksAndMessages(null);
        if(soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }

        if(rotateAnimation != null) {
            // Cancels the first rotation, the only one held in a field.
            rotateAnimation.cancel();
            rotateAnimation = null;
        }

        try {
            // Clears the support Fragment's private child manager field by reflection; if the
            // field is missing or not accessible, the exception is printed and teardown continues.
            Field mChildFragmentManager = android.support.v4.app.Fragment.class.getDeclaredField("mChildFragmentManager");
            mChildFragmentManager.setAccessible(true);
            mChildFragmentManager.set(this, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
