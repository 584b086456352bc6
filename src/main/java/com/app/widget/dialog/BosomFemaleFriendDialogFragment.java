/*
 * Plays a staged, full-screen guide: a panel slides in from the right and a slogan fades in, then
 * two cross-fades swap the visible image and the slogan drawable, and finally a search button
 * fades in. The current step lives in `index`, which `mRunnable` reads. Each step ends by setting
 * the next index and posting the runnable after a short wait; a tap on the root view while
 * `isRunning` is false starts the next step at once. After the last step, tapping the button posts
 * StartSearchYuanFenEvent and dismisses the dialog, and a timer does the same if nobody taps. The
 * animation callbacks return early once `getView()` is null, and `onDestroyView` drops any pending
 * Handler work.
 */
package com.app.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.R;
import com.app.YYApplication;
import com.app.event.StartSearchYuanFenEvent;
import com.app.util.EventBusHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Back is blocked, so the dialog closes only through the final search button or its timer. Create
 * it through `newInstance`.
 */
public class BosomFemaleFriendDialogFragment extends DialogFragment {

    /**
     * Container that holds the three images. It is placed at x equal to its own measured width
     * before step one slides it in.
     */
    private RelativeLayout idBosomFemaleFriendPeri;

    private ImageView idBosomFemaleFriendSlogan;

    private ImageView idBosomFemaleFriendPeriOne;

    private ImageView idBosomFemaleFriendPeriTwo;

    private ImageView idBosomFemaleFriendPeriThree;

    private Button idBosomFemaleFriendSearch;

    /**
     * Zero until the post in `onViewCreated` reads it after layout. It is the start value of the
     * slide-in.
     */
    private int measuredWidth;

    /**
     * Step selector read by `mRunnable`: 1, 2 or 3. Any other value makes the runnable do nothing.
     * It is not advanced past 3, because step three calls `fourGuide` directly.
     */
    private int index;

    /**
     * True from the start of a step until its last fade ends, and the tap listener ignores taps
     * while it is set. Once `fourGuide` sets it, nothing clears it again.
     */
    private boolean isRunning;

    /**
     * One-shot latch for the update listeners. Update callbacks fire on every frame, so without it
     * a new fade-in animator would be built on each frame that passes the test. The fade-in's end
     * listener resets it so the next step can use it again.
     */
    private boolean isSatisfy;

    /**
     * Created in `onCreate`, so it posts to the thread that runs the fragment lifecycle. It
     * carries both the step runnable and the auto-dismiss timer.
     */
    private Handler mHandler;

    /**
     * Root view, kept so `fourGuide` can detach its tap listener.
     */
    private View view;

    /**
     * Pause in milliseconds between the end of a step and the automatic start of the next one.
     */
    private final int WAIT_TIME = 500;

    public static BosomFemaleFriendDialogFragment newInstance() {
        Bundle args = new Bundle();
        BosomFemaleFriendDialogFragment fragment = new BosomFemaleFriendDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AgePickerTheme);
        mHandler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own layout params are not resolved
        // against a container.
        return inflater.inflate(R.layout.bosom_female_friend_layout, null);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Swallow the back key so the guide cannot be dismissed early
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only back is consumed. Returning false for other keys leaves them to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        idBosomFemaleFriendSlogan =
                (ImageView) view.findViewById(R.id.id_bosom_female_friend_slogan);
        idBosomFemaleFriendPeri =
                (RelativeLayout) view.findViewById(R.id.id_bosom_female_friend_belle);
        idBosomFemaleFriendPeriOne =
                (ImageView) view.findViewById(R.id.id_bosom_female_friend_belle_one);
        idBosomFemaleFriendPeriTwo =
                (ImageView) view.findViewById(R.id.id_bosom_female_friend_belle_two);
        idBosomFemaleFriendPeriThree =
                (ImageView) view.findViewById(R.id.id_bosom_female_friend_belle_three);
        idBosomFemaleFriendSearch =
                (Button) view.findViewById(R.id.id_bosom_female_friend_search);
        // Tapping anywhere on the root skips the remaining wait and starts the pending step early.
        view.setOnClickListener(mOnClickListener);
        // Posting to the view runs after the first layout pass, so `getMeasuredWidth` returns the
        // real width instead of 0. Step one is then queued at once, with no wait.
        idBosomFemaleFriendPeri.post(new Runnable() {
            @Override
            public void run() {
                measuredWidth = idBosomFemaleFriendPeri.getMeasuredWidth();
                ViewHelper.setX(idBosomFemaleFriendPeri, measuredWidth);
                index = 1;
                mHandler.post(mRunnable);
            }
        });
    }

                /**
                 * Step one slides the panel from `measuredWidth` to translationX 0 over 1000 ms,
                 * then fades the slogan in over 1000 ms. It then queues step two 500 ms later,
                 * about 2.5 s in all.
                 */
                private void oneGuide() {
        ObjectAnimator mObjectAnimator =
                ObjectAnimator.ofFloat(idBosomFemaleFriendPeri, "translationX", measuredWidth,
                        0);
        mObjectAnimator.setDuration(1000);
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getView() == null) return;
                idBosomFemaleFriendSlogan.setVisibility(View.VISIBLE);
                // The slogan starts transparent so the following fade runs from 0 rather than
                // jumping in at full opacity.
                ViewHelper.setAlpha(idBosomFemaleFriendSlogan, 0);
                ObjectAnimator mObjectAnimator =
                        ObjectAnimator.ofFloat(idBosomFemaleFriendSlogan, "alpha", 0, 1);
                mObjectAnimator.setDuration(1000);
                mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (getView() == null) return;
                        // `index` is set before the next post. Either the delayed post or an
                        // earlier tap will then run step two.
                        index = 2;
                        isRunning = false;
                        mHandler.postDelayed(mRunnable, WAIT_TIME);
                    }
                });
                mObjectAnimator.start();
            }
        });
        mObjectAnimator.start();
        isRunning = true;
    }

    /**
     * Step two fades the slogan out (1000 ms) and swaps in slogan_two while it is invisible. Image
     * one then fades out over 2000 ms while image two fades in over 2000 ms, then the slogan fades
     * back in (1000 ms). Image one ends GONE and step three is queued.
     */
    private void twoGuide() {

        ObjectAnimator mObjectAnimator =
                ObjectAnimator.ofFloat(idBosomFemaleFriendSlogan, "alpha", 1, 0);
        mObjectAnimator.setDuration(1000);
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getView() == null) return;
                // The slogan is at alpha 0 here, so the drawable swap is not seen.
                idBosomFemaleFriendSlogan.setBackgroundDrawable(YYApplication.getInstance().getResources()
                        .getDrawable(R.drawable.slogan_two));
                ObjectAnimator mObjectAnimator =
                        ObjectAnimator.ofFloat(idBosomFemaleFriendPeriOne, "alpha", 1, 0);
                mObjectAnimator.setDuration(2000);
                mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (getView() == null) return;
                        // `ofFloat` animators report Float values, so the cast holds.
                        Float value = (Float) animation.getAnimatedValue();
                        // Start the cross-fade to the next image only once per step
                        if (value > 0.5 && !isSatisfy) {
                            isSatisfy = true;
                            idBosomFemaleFriendPeriTwo.setVisibility(View.VISIBLE);
                            ViewHelper.setAlpha(idBosomFemaleFriendPeriTwo, 0);
                            ObjectAnimator mObjectAnimator =
                                    ObjectAnimator.ofFloat(idBosomFemaleFriendPeriTwo, "alpha", 0,
                                            1);
                            mObjectAnimator.setDuration(2000);
                            mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (getView() == null) return;
                                    isSatisfy = false;
                                    // Image one is fully transparent by now. GONE removes it from
                                    // layout and drawing.
                                    idBosomFemaleFriendPeriOne.setVisibility(View.GONE);
                                    ObjectAnimator mObjectAnimator =
                                            ObjectAnimator.ofFloat(idBosomFemaleFriendSlogan,
                                                    "alpha", 0, 1);
                                    mObjectAnimator.setDuration(1000);
                                    mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            if (getView() == null) return;
                                            // The same hand-off as step one: record the next step,
                                            // allow taps, and queue it after WAIT_TIME.
                                            index = 3;
                                            isRunning = false;
                                            mHandler.postDelayed(mRunnable, WAIT_TIME);
                                        }
                                    });
                                    mObjectAnimator.start();
                                }
                            });
                            mObjectAnimator.start();

                        }
                    }
                });
                mObjectAnimator.start();

            }
        });
        mObjectAnimator.start();
        isRunning = true;

    }

    /**
     * Step three repeats step two's pattern with image two giving way to image three and
     * slogan_three. It ends by calling `fourGuide` directly, with no wait and no change to
     * `index`.
     */
    private void threeGuide() {
        ObjectAnimator mObjectAnimator =
                ObjectAnimator.ofFloat(idBosomFemaleFriendSlogan, "alpha", 1, 0);
        mObjectAnimator.setDuration(1000);
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getView() == null) return;
                idBosomFemaleFriendSlogan.setBackgroundDrawable(YYApplication.getInstance().getResources()
                        .getDrawable(R.drawable.slogan_three));
                ObjectAnimator mObjectAnimator =
                        ObjectAnimator.ofFloat(idBosomFemaleFriendPeriTwo, "alpha", 1, 0);
                mObjectAnimator.setDuration(2000);
                mObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (getView() == null) return;
                        Float value = (Float) animation.getAnimatedValue();
                        if (value > 0.5 && !isSatisfy) {
                            isSatisfy = true;
                            // Alpha is set to 0 before the view is made visible, so it never shows
                            // at full opacity.
                            ViewHelper.setAlpha(idBosomFemaleFriendPeriThree, 0);
                            idBosomFemaleFriendPeriThree.setVisibility(View.VISIBLE);
                            ObjectAnimator mObjectAnimator =
                                    ObjectAnimator.ofFloat(idBosomFemaleFriendPeriThree, "alpha", 0,
                                            1);
                            mObjectAnimator.setDuration(2000);
                            mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    if (getView() == null) return;
                                    isSatisfy = false;
                                    idBosomFemaleFriendPeriTwo.setVisibility(View.GONE);
                                    ObjectAnimator mObjectAnimator =
                                            ObjectAnimator.ofFloat(idBosomFemaleFriendSlogan,
                                                    "alpha", 0, 1);
                                    mObjectAnimator.setDuration(1000);
                                    mObjectAnimator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            if (getView() == null) return;
                                            // `fourGuide` sets this back to true straight away, so
                                            // taps stay ignored from here on.
                                            isRunning = false;
                                            fourGuide();
                                        }
                                    });
                                    mObjectAnimator.start();
                                }
                            });
                            mObjectAnimator.start();
                        }
                    }
                });
                mObjectAnimator.start();
            }
        });
        mObjectAnimator.start();
        isRunning = true;
    }

    /**
     * The final step fades the search button's alpha from 0 to 1 over 500 ms. The button's
     * visibility is set to VISIBLE and its click handler attached only after the fade ends.
     */
    private void fourGuide() {
        ObjectAnimator mObjectAnimator =
                ObjectAnimator.ofFloat(idBosomFemaleFriendSearch, "alpha", 0, 1);
        mObjectAnimator.setDuration(500);
        mObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (getView() == null) return;
                // The root tap listener is detached, so from here only the button or the timer
                // ends the dialog.
                view.setOnClickListener(null);
                idBosomFemaleFriendSearch.setVisibility(View.VISIBLE);
                idBosomFemaleFriendSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusHelper.getInstance().post(new StartSearchYuanFenEvent());
                        // `dismissAllowingStateLoss` avoids the exception a plain dismiss throws
                        // when the host's state is already saved.
                        dismissAllowingStateLoss();
                    }
                });
                // Start the search automatically if the button is not tapped in time
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusHelper.getInstance().post(new StartSearchYuanFenEvent());
                        dismissAllowingStateLoss();
                    }
                }, 5000);
            }
        });
        mObjectAnimator.start();
        isRunning = true;
    }

    /**
     * Dispatches to the step that `index` names. The step methods themselves set the next index,
     * so the same runnable is reused for every step.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (index == 1) {
                oneGuide();
            } else if (index == 2) {
                twoGuide();
            } else if (index == 3) {
                threeGuide();
            }
        }
    };

    /**
     * Starts the pending step at once while no step is animating.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isRunning) {
                // Drops the delayed post first. Otherwise a tap during the 500 ms wait would start
                // the step now, and the queued run would start it a second time later, because
                // `mRunnable` does not check `isRunning`.
                mHandler.removeCallbacks(mRunnable);
                mHandler.post(mRunnable);
            }
        }
    };

    /**
     * Pending step runs and the 5 s timer are removed here. Running animators are not cancelled;
     * their callbacks stop at the `getView()` check instead.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
