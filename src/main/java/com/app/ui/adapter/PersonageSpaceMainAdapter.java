/*
 * Binds one user's profile page as a RecyclerView list, and each PersonageSpaceModel's type picks
 * the row layout. setData installs the models and resets the per-profile state. onCreateViewHolder
 * maps a type to a header, bottom or section holder. onBindViewHolder then fills the header (name,
 * badges, age/area/constellation line, photo pager, thumbnail strip, match level) or builds a
 * section body on the spot for tags, basic and detailed info, or partner wishes. Coded fields are
 * turned into text through DataPool, and DEFAULT_TEXT is shown for blank values; titles say "我"
 * instead of "Ta" on the signed-in user's own profile.
 */
package com.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.util.ToastUtil;
import com.app.model.Area;
import com.app.model.IdNamePair;
import com.app.model.Image;
import com.app.model.PersonageSpaceModel;
import com.app.model.User;
import com.app.ui.YYBaseActivity;
import com.app.ui.adapter.viewholder.PersonageBottomViewHolder;
import com.app.ui.adapter.viewholder.PersonageDynamicViewHolder;
import com.app.ui.adapter.viewholder.PersonagePhotoViewHolder;
import com.app.ui.adapter.viewholder.listener.ItemListener;
import com.app.widget.HotFixRecyclerView;
import com.yy.util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonageSpaceMainAdapter extends BaseRecyclerAdapter
{
	/**
	 * 默认文本
	 */
	public static final String DEFAULT_TEXT = "保密";
	
	private Context mContext;
	private DataPool pool;
	private ArrayList<PersonageSpaceModel> mModels;
	private YYBaseActivity mActivity;
	/**
	 * Overwritten with the profile user's id on every bind; the own-profile checks read it right
	 * after it is set.
	 */
	private String userId;
	/**
	 * The signed-in user, read once at construction; while it is null, every row is left unbound.
	 */
	private final User mMyUser;
	/**
	 * Optional name from setUserName; when non-empty it replaces the nickname in the header and in
	 * the nickname row.
	 */
	private String mName;
	/**
	 * Becomes true once the "requireImage" placeholder sits at the front of the thumbnail list;
	 * setData resets it, and the click handler reads the field at click time to offset positions.
	 */
	private boolean isShowRequireImage;
	/**
	 * Built on the first header bind after setData and kept afterwards, so later header binds only
	 * call notifyDataSetChanged and never load newer images into it.
	 */
	private PersonageSpacePhotoAdapter personageSpacePhotoAdapter;
	/**
	 * Read from a boolean resource; when true, the match-level line is hidden on every profile.
	 */
	private boolean isVersionLasq = false;

	public PersonageSpaceMainAdapter(YYBaseActivity activity, Context context)
	{
		mActivity = activity;
		mContext = context;
		pool = DataPool.getInstance(mContext);
		mMyUser = YYApplication.getInstance().getUser();
		isVersionLasq=mContext.getResources().getBoolean(AppResourceIds.Ids.yyw_lasq_version);
	}

	@Override
	public int getItemCount()
	{
		return mModels != null ? mModels.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,int position)
	{
		super.onBindViewHolder(viewHolder,position);

		PersonageSpaceModel model = mModels.get(position);

		// Rows with no model, and all rows while nobody is signed in, keep whatever the recycled
		// holder showed before.
		if(model == null ||  mMyUser==null ) return;

		int gender = mMyUser.getGender();
		final User user = model.getUser();

		if(user!=null)
		{
			userId = user.getId();
		} else {
			// A model without a user also leaves the holder untouched.
			return;
		}

		String str = "Ta";

		if (mMyUser.getId().equals(userId))
		{
			str = "我";
		}

		final String myStr = str;


		if (viewHolder instanceof PersonagePhotoViewHolder) //头部信息
		{
			final PersonagePhotoViewHolder holder = (PersonagePhotoViewHolder) viewHolder;
			String nickName = user.getNickName();
			//名称设置
			if (!StringUtils.isEmpty(nickName))
			{
				// The name view is set only when the nickname is non-empty, even if mName is set;
				// otherwise it keeps its earlier text.
				if(!StringUtils.isEmpty(mName)) {
					holder.personageSpaceName.setText(mName);
				} else {
					holder.personageSpaceName.setText(nickName);
				}
			}
			
			//显示会员标示
			if(user.getIsVipUser() == 1) {
				holder.personageSpaceMember.setVisibility(View.VISIBLE);
			} else {
				holder.personageSpaceMember.setVisibility(View.GONE);
			}
			
			//认证标示
			if(user.getIsAuthentication() == 1) {
				holder.personageSpaceIdentity.setVisibility(View.VISIBLE);
			} else {
				holder.personageSpaceIdentity.setVisibility(View.GONE);
			}
			
			//相关信息
			StringBuffer buffer = new StringBuffer();
			//年龄
			buffer.append(user.getAge()).append("岁").append("  ");//用于两部分相间隔

			//所在地
			Area area = user.getArea();
			if(area != null) {
				//省份ID为1~4时省名后加“市”
				boolean isOverseas=(Integer.valueOf(area.getProvinceId()) < 5 && Integer.valueOf(area.getProvinceId()) > 0);
				if(isOverseas){
					buffer.append(area.getProvinceName() + "市" + "-" + area.getCityName()).append("  ");//用于两部分相间隔
				} else {
					// Other areas need a province name; the dash, city and spacer are added only
					// with a city, so without one the constellation follows the province directly.
					String province = area.getProvinceName();
					if(!StringUtils.isEmpty(province)) {
						buffer.append(province);
						String city = area.getCityName();
						if(!StringUtils.isEmpty(city)) {
							buffer.append("-");
							buffer.append(city).append("  ");
						}
					}
				}
			}
			//星座
			String constellation = pool.findNameById((List)pool.getConstellations(), (Object)user.getConstellation());
			if(!StringUtils.isEmpty(constellation)) {
				buffer.append(constellation).append("座");
			}
			
			// Profile gender 0 picks the boy icon and any other value the girl icon; bounds are
			// set because setCompoundDrawables uses the drawable's bounds as they are.
			Drawable drawable = mContext.getResources().getDrawable(user.getGender()==0?AppResourceIds.Drawable2.correlation_info_boy:AppResourceIds.Drawable2.correlation_info_girl);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			holder.personageSpaceCorrelationInfo.setCompoundDrawables(drawable, null, null, null);

			holder.personageSpaceCorrelationInfo.setText(buffer);
			
			//照片
			List<Image> listImage = user.getListImage();
			
			// Without a photo list, the single profile image is used if it has a URL; otherwise
			// listImage stays null or empty.
			if(listImage == null || listImage.size() == 0) {
				Image image = user.getImage();
				
				if(image != null && !StringUtils.isEmpty(image.getImageUrl())) {
					listImage = new ArrayList<Image>();
					listImage.add(image);
				}
			}
			
			// Only on the first header bind after setData: the pager adapter gets a copy of the
			// images, or the pager shows the empty-photo background when there are none.
			if(personageSpacePhotoAdapter == null) {
				personageSpacePhotoAdapter = new PersonageSpacePhotoAdapter(mContext);
				ArrayList<Image> list = new ArrayList<Image> ();

				if(listImage != null && listImage.size() > 0) {
					list.addAll(listImage);
					personageSpacePhotoAdapter.setData(list);
				} else {
					holder.personageSpacePhoto.setBackgroundDrawable(mContext.getResources().getDrawable(AppResourceIds.Drawable2.personage_space_nothing_photo_bg));
				}

				holder.personageSpacePhoto.setAdapter(personageSpacePhotoAdapter);
			}
			personageSpacePhotoAdapter.notifyDataSetChanged();

			// A new thumbnail adapter is made on every header bind; if listImage is null the strip
			// keeps its earlier adapter.
			PersonagePhotoListAdapter adapter = new PersonagePhotoListAdapter(mContext);

			if(listImage != null) {

				// Own profile with no photos: the strip and its divider line are hidden.
				if(mMyUser.getId().equals(userId) && listImage.size()<=0){
					//是我自己并且照片为空的情况
					holder.personageSpacePhotoList.setVisibility(View.GONE);
					holder.personageSpaceLine.setVisibility(View.GONE);
				}else{
					// The placeholder is inserted only once per setData, because
					// isShowRequireImage is reset only there, and only when someone else's profile has
					// three or fewer photos. It goes at index 0, so the click handler below shifts
					// every later position down by one.
					if(listImage.size() <= 3 && !isShowRequireImage && !mMyUser.getId().equals(userId)) {
						Image image = new Image();
						image.setText("requireImage");
						listImage.add(0, image);
						isShowRequireImage = true;
					}
					adapter.serData(listImage);
					adapter.setOnItemListener(new ItemListener()
					{
						@Override
						public void onItemClick(View view,int position)
						{
							// Position 0 is the placeholder only while isShowRequireImage is true;
							// tapping it shows a toast after 500 ms.
							if(position == 0 && isShowRequireImage) {


								new Handler().postDelayed(new Runnable()
								{
									@Override
									public void run()
									{
										ToastUtil.showToast("索要成功");
									}
								}, 500);
							} else {
								// Other taps move the pager to the matching photo; with the
								// placeholder, thumbnail 3 opens pager page 2.
								holder.personageSpacePhoto.setCurrentItem(isShowRequireImage ? position - 1 : position);
							}
						}

					});


					holder.personageSpacePhotoList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
					holder.personageSpacePhotoList.setAdapter(adapter);
				}

			}

			if(mMyUser.getId().equals(userId) || isVersionLasq) {
				holder.personageSpaceMatching.setVisibility(View.GONE);
			} else {
				//匹配
				int percent = user.getMatchLevel();
				// A level of 83 or more uses the level-3 icon, 53 to 82 level 2, below 53 level 1;
				// e.g. 60 picks level 2.
				int res = percent>=83?AppResourceIds.Drawable2.recommend_match_level_3:percent>=53?AppResourceIds.Drawable2.recommend_match_level_2:AppResourceIds.Drawable2.recommend_match_level_1; 
				
				// The pronoun follows the signed-in user's gender, not the profile's: 0 gives "她",
				// else "他"; the percent goes into the string resource and "%" is appended.
				String text = String.format(mContext.getResources().getString(AppResourceIds.StringResourceIds.personage_space_matching_text), gender == 0 ? "她" : "他", percent);
				
				holder.personageSpaceMatching.setCompoundDrawablePadding(ToastUtil.dpToPx(4));
				holder.personageSpaceMatching.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
				holder.personageSpaceMatching.setText(text+"%");
			}

		} else if(viewHolder instanceof PersonageDynamicViewHolder) { //征友条件、资料、标签
			PersonageDynamicViewHolder holder = (PersonageDynamicViewHolder) viewHolder;
			int type = getItemViewType(position);
			String title = null;

			// This empty View remains the body when no branch replaces it, e.g. tags with an empty
			// list, or an unlisted type whose title stays null.
			View view = new View(mContext);

			if(type == 4) {//相关标签
				title = myStr + "的标签";
				ArrayList<String> list = user.getListLable();

				if(list != null && list.size() > 0) {
					HotFixRecyclerView recyclerView = new HotFixRecyclerView(mContext);
					view = recyclerView;
					recyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1,-1));
					recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
					recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
					{

						@Override
						public void getItemOffsets(Rect outRect,View view,RecyclerView parent,RecyclerView.State state)
						{
							super.getItemOffsets(outRect,view,parent,state);
							// Children from the second grid row on (position at least the span
							// count of 4) get a 10 dp top gap; the first row stays flush.
							if(parent.getChildPosition(view) >= ((GridLayoutManager)parent.getLayoutManager()).getSpanCount()) {
								outRect.top = ToastUtil.dpToPx(10);
							}
						}
					});
					PersonageInfoLableAdapter adapter = new PersonageInfoLableAdapter(mContext);
					adapter.setData(list);
					recyclerView.setAdapter(adapter);
				}
			} else if(type == 3) { //基本资料

				title = myStr + "的资料";

				// Built anew on every bind and swapped into the holder below, so no rows carry
				// over from an earlier profile.
				LinearLayout layout = new LinearLayout(mContext);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setLayoutParams(new RecyclerView.LayoutParams(-1,-1));

				//基本资料标题
				View headerView = View.inflate(mContext,AppResourceIds.Layout.personage_main_dynamic_info,null);
				headerView.setLayoutParams(new LinearLayout.LayoutParams(-1,ToastUtil.dpToPx(30)));
				headerView.setBackgroundColor(Color.parseColor("#f2f2f2"));

				TextView tvLeft = (TextView) headerView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_left);
				tvLeft.setText("基本资料");
				TextView tvRight = (TextView) headerView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_right);
				tvRight.setVisibility(View.INVISIBLE);

				View headerLine = headerView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_line);
				headerLine.setVisibility(View.GONE);

				layout.addView(headerView);

                //昵称
				String nickName = user.getNickName();
				String showName = StringUtils.isEmpty(nickName) ? DEFAULT_TEXT : nickName;
                layout.addView(setInfo("昵称", !StringUtils.isEmpty(mName) ? mName : showName));

				String age = String.valueOf(user.getAge());
				layout.addView(setInfo("年龄", StringUtils.isEmpty(age) ? DEFAULT_TEXT : age));

				String constellation = pool.findNameById((List)pool.getConstellations(), (Object)user.getConstellation());
				layout.addView(setInfo("星座", StringUtils.isEmpty(constellation) ? DEFAULT_TEXT : constellation + "座"));

				Area area = user.getArea();
				StringBuffer buffer = new StringBuffer();
				if(area != null) {

					// Residence: ids 1 to 4 give province "市-" city; other areas give the city,
					// plus "市-" and the area name when present, e.g. "Y" and "Z" give "Y市-Z"; no
					// city or no area gives DEFAULT_TEXT.
					boolean isOverseas=(Integer.valueOf(area.getProvinceId()) < 5 && Integer.valueOf(area.getProvinceId()) > 0);

					if(isOverseas){
						buffer.append(area.getProvinceName() + "市" + "-" + area.getCityName());
					} else {
						String city = area.getCityName();
						if(!StringUtils.isEmpty(city)) {
							buffer.append(city);
							String county = area.getAreaName();
							if(!StringUtils.isEmpty(county)) {
								buffer.append("市-").append(county);
							}
						} else {
							buffer.append(DEFAULT_TEXT);
						}
					}
				} else {
					buffer.append(DEFAULT_TEXT);
				}
				layout.addView(setInfo("居住地", buffer.toString()));

				String height = user.getHeight();
				layout.addView(setInfo("身高", StringUtils.isEmpty(height) ? DEFAULT_TEXT : height + "cm"));
				String weight = user.getWeight();
				layout.addView(setInfo("体重",StringUtils.isEmpty(weight) ? DEFAULT_TEXT : weight+"斤"));

				//血型
				ArrayList<IdNamePair> listBloodTypes = pool.getBloodTypes();
				// The blood type code is turned into a string key before lookup, e.g. code 1 is
				// looked up as "1"; "型" is appended to the name.
				String bloodType = pool.findNameById(listBloodTypes, user.getBloodType() + "");
				layout.addView(setInfo("血型", StringUtils.isEmpty(bloodType)? DEFAULT_TEXT : bloodType + "型"));

				//详细资料
				//标题
				View infoHeaderView = View.inflate(mContext,AppResourceIds.Layout.personage_main_dynamic_info,null);
				infoHeaderView.setLayoutParams(new LinearLayout.LayoutParams(-1,ToastUtil.dpToPx(30)));
				infoHeaderView.setBackgroundColor(Color.parseColor("#f2f2f2"));

				TextView infoTvLeft = (TextView) infoHeaderView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_left);
				infoTvLeft.setText("详细资料");
				TextView infoTvRight = (TextView) infoHeaderView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_right);
				infoTvRight.setVisibility(View.INVISIBLE);

				View infoHeaderLine = infoHeaderView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_line);
				infoHeaderLine.setVisibility(View.GONE);

				layout.addView(infoHeaderView);

				//籍贯
				Area nativePlace = user.getNativePlace();
				StringBuffer newBuffer = new StringBuffer();
				if(nativePlace!=null){
					// Same rules as residence, except that for ids 1 to 4 the "市-" city part is
					// left out when the city is empty.
					boolean isOverseas=(Integer.valueOf(nativePlace.getProvinceId()) < 5 && Integer.valueOf(nativePlace.getProvinceId()) > 0);

					if(isOverseas){
						newBuffer.append(nativePlace.getProvinceName()
								+(StringUtils.isEmpty(nativePlace.getCityName())?"":"市-"+nativePlace.getCityName()));
					} else {
						String city = nativePlace.getCityName();
						if(!StringUtils.isEmpty(city)) {
							newBuffer.append(city);
							String county = nativePlace.getAreaName();
							if(!StringUtils.isEmpty(county)) {
								newBuffer.append("市-").append(county);
							}
						} else {
							newBuffer.append(DEFAULT_TEXT);
						}
					}
				} else {
					newBuffer.append(DEFAULT_TEXT);
				}

				layout.addView(setInfo("籍贯", newBuffer.toString()));

				//职业
				String work = pool.findNameById(pool.getWorks(), user.getWork());
				layout.addView(setInfo("职业",StringUtils.isEmpty(work)?DEFAULT_TEXT:work));
				//文化程度
				String diploma = pool.findNameById(pool.getDiplomas(), user.getDiploma());
				layout.addView(setInfo("学历",StringUtils.isEmpty(diploma)?DEFAULT_TEXT:diploma));
				//收入
				String income = pool.findNameById(pool.getIncomes(), user.getIncome());
				layout.addView(setInfo("收入",StringUtils.isEmpty(income)?DEFAULT_TEXT:income));
				//魅力部位
				String charm = pool.findNameById(pool.getCharms(), user.getCharm());
				layout.addView(setInfo("魅力部位",StringUtils.isEmpty(charm)?DEFAULT_TEXT:charm));
				//婚姻状况
				String maritalStatus = pool.findNameById(pool.getMaritalStatuses(), user.getMaritalStatus());
				layout.addView(setInfo("婚姻状况",StringUtils.isEmpty(maritalStatus)?DEFAULT_TEXT:maritalStatus));
				//住房情况
				String houseStatus = pool.findNameById(pool.getHouseStatuses(), user.getHouseStatus());
				layout.addView(setInfo("住房情况",StringUtils.isEmpty(houseStatus)?DEFAULT_TEXT:houseStatus));
				//接受异地恋
				String yiDiLian = pool.findNameById(pool.getYiDiLians(), user.getYiDiLian());
				layout.addView(setInfo("接收异地恋",StringUtils.isEmpty(yiDiLian)?DEFAULT_TEXT:yiDiLian));
				//喜欢的异性
				ArrayList<IdNamePair> listLike = pool.getILikeTypes();
				String iLikeType = pool.findNameById(listLike, user.getiLikeType());
				layout.addView(setInfo("喜欢的异性",StringUtils.isEmpty(iLikeType)?DEFAULT_TEXT:iLikeType));
				//接受亲密行为
				String parent = pool.findNameById((List)pool.getPremaritalSexes(), (Object)user.getPremaritalSex());
				layout.addView(setInfo("接受亲密行为",StringUtils.isEmpty(parent)?DEFAULT_TEXT:parent));
				//和父母同住
				String parentsLiveWith = pool.findNameById((List)pool.getParentsLiveWith(), (Object)user.getParentsLiveWith());
				layout.addView(setInfo("和父母同住",StringUtils.isEmpty(parentsLiveWith)?DEFAULT_TEXT:parentsLiveWith));
				//是否要小孩
				String childStatus = pool.findNameById(pool.getChildStatuses(), user.getChildStatus());
				layout.addView(setInfo("是否要小孩",StringUtils.isEmpty(childStatus)?DEFAULT_TEXT:childStatus));

				view = layout;
			} else if(type == 2) {	//择偶条件
				title = myStr + "的征友条件";
				TextView textView = new TextView(mContext);
				view = textView;
				String matchText = user.getMatcherText();
				if(!StringUtils.isEmpty(matchText)) {
					// Non-empty partner wishes get a fixed closing line; when they are empty, one
					// fixed sentence is shown whatever the gender.
					textView.setText(new StringBuffer(matchText).append("\n").append("以上不是硬性要求期待与你的邂逅。"));
				} else {
					textView.setText("她想找个合适的异性聊天。");
				}
				textView.setTextColor(Color.parseColor("#434c53"));
				textView.setLineSpacing(ToastUtil.dpToPx(8), 1.0f);
				textView.setLayoutParams(new RecyclerView.LayoutParams(-2,-2));
			}

			// Holders are recycled, so the old body is removed first; without this, sections would
			// pile up in one holder.
			holder.mPersonageDynamicFill.removeAllViews();
			holder.mPersonageDynamicFill.addView(view);

			holder.mPersonageDynamicTitle.setText(title);

		} else if ((viewHolder instanceof PersonageBottomViewHolder)) { //底部信息
		}
	}

	/**
	 * Inflates one new 42 dp label/value row from the shared info layout, not yet attached; the
	 * caller adds it to its layout.
	 */
	private View setInfo(String title, String info) {
		View infoView = View.inflate(mContext,AppResourceIds.Layout.personage_main_dynamic_info,null);
		infoView.setLayoutParams(new LinearLayout.LayoutParams(-1,ToastUtil.dpToPx(42)));

		TextView tvLeft = (TextView) infoView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_left);
		TextView tvRight = (TextView) infoView.findViewById(AppResourceIds.Id.personage_main_dynamic_info_right);
		tvLeft.setText(title);
		tvRight.setText(info);
		return infoView;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType)
	{
		RecyclerView.ViewHolder holder = null;
		View view = null;

		// Type 1 is the header; a type equal to the current item count gets the bottom layout,
		// tested before the ">= 2" branch so it wins there, e.g. with 5 rows type 5 is the bottom.
		if(viewType == 1)
		{//头部信息
			view = View.inflate(mContext,AppResourceIds.Layout.personage_main_photo_layout,null);
			holder = new PersonagePhotoViewHolder(view);
		} else if(viewType == getItemCount())
		{//底部信息
			view = LayoutInflater.from(mContext).inflate(AppResourceIds.Layout.personage_main_bottom_layout,viewGroup,false);
			holder = new PersonageBottomViewHolder(view);
		} else if(viewType >= 2) {//征友条件、资料、标签
			view = LayoutInflater.from(mContext).inflate(AppResourceIds.Layout.personage_main_dynamic_layout,viewGroup,false);
			holder = new PersonageDynamicViewHolder(view);
		}

		return holder;
	}

	public void setData(ArrayList<PersonageSpaceModel> models)
	{
		// Clears the old list object itself before it is replaced, so a caller still holding that
		// list sees it emptied.
		if(mModels != null) mModels.clear();

		// Dropping the photo adapter lets the next header bind build one from the new user's
		// images.
		if(personageSpacePhotoAdapter!=null) {
			personageSpacePhotoAdapter.clear();
			personageSpacePhotoAdapter = null;
		}

		// Lets the placeholder be inserted again for the new profile.
		isShowRequireImage = false;
		// setData sends no change notification itself; the list must be refreshed afterwards.
		mModels = models;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Returns 0 for an empty list or a null model.
		if(mModels != null && mModels.size() > 0) {
			PersonageSpaceModel model = mModels.get(position);

			if(model != null) {
				return  model.getType();
			}
		}

		return 0;
	}

	/**
	 * Empties the list without notifying and drops the activity reference.
	 */
	public void onDestroy() {
		if(mModels != null) {
			mModels.clear();
		}

		mActivity = null;
	}
	
	/**
	 * Takes effect on the next bind; nothing is refreshed here.
	 */
	public void setUserName(String name) {
		mName = name;
	}
}
