/*
 * Fills one step of the profile-completion flow in CompleteInfoActivity, where the user ticks
 * personality traits and hobbies in two grids. initView copies the shared trait and hobby lists
 * from DataPool, marks the ids the user already has, and binds each list to a CharacterAdapter.
 * Each tap toggles an item and rebuilds that list's checked ids into uploadInfo. change then hands
 * the user and both lists to the activity and updates the step state. The step counts as complete
 * only when each grid has at least one checked item, and after a successful upload, success passes
 * the same lists back to the activity and posts events.
 */
package com.app.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.app.AppResourceIds;
import com.app.YYApplication;
import com.app.data.DataPool;
import com.app.event.ChangeInfoEvent;
import com.app.model.IdNamePair;
import com.app.model.User;
import com.app.model.response.UploadMyInfoResponse;
import com.app.ui.activity.CompleteInfoActivity;
import com.app.ui.adapter.CharacterAdapter;
import com.app.util.EventBusHelper;
import com.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HobbiesFragemnt extends InfoFragment {
	private List<IdNamePair> hobby_datas;
	private List<IdNamePair> datas;
	private GridView gridView;
	private CharacterAdapter adapter;
	private GridView hobby_gridview;
	private CharacterAdapter hobby_adapter;

	/**
	 * Number of grids that must each have one checked item for the step to be complete.
	 */
	public static final int ITEM_COUNT = 2;

	@Override
	protected String getDesc() {
		return "选择个性爱好,快速建立个人印象标签";
	}

	@Override
	public int getCurrentIndex() {
		return 1;
	}

	@Override
	public boolean hasChanged() {
		// A change reported by the base class only counts once both grids have a selection.
		return super.hasChanged() && allFillin();
	}

	/**
	 * Each list adds at most 1 to count, because its loop breaks at the first checked item. For
	 * example, three traits and no hobbies give 1, so the result is false; if either list is null
	 * or empty, count stays 0.
	 */
	public boolean allFillin() {
		boolean bln = false;
		int count = 0;
		if (datas != null && !datas.isEmpty() && hobby_datas != null
				&& !hobby_datas.isEmpty()) {
			int size = datas.size();
			for (int i = 0; i < size; i++) {
				if (datas.get(i).isCheck()) {
					count++;
					break;
				}
			}
			size = hobby_datas.size();
			for (int i = 0; i < size; i++) {
				if (hobby_datas.get(i).isCheck()) {
					count++;
					break;
				}
			}
		}
		if (count >= ITEM_COUNT) {
			bln = true;
		}
		return bln;
	}

	@Override
	protected void checkState() {
		super.checkState();
		setState(allFillin(), getCurrentIndex());
	};

	@Override
	protected void change() {
		CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
		// Hands the edited user and both lists to the activity, posts an empty String array on the
		// event bus, and then re-evaluates the step state.
		activity.user = user;
		activity.datas = datas;
		activity.hobby_datas = hobby_datas;
		EventBusHelper.getInstance().post(new String[0]);
		checkState();
	}

	/**
	 * Same per-list count as allFillin, from 0 to 2, but a null or empty list only adds 0 rather
	 * than zeroing the other; for example, one hobby checked and no traits gives 1.
	 */
	public int getComplete(List<IdNamePair> lis1, List<IdNamePair> lis2) {
		int count = 0;
		int size = 0;
		if (lis1 != null && !lis1.isEmpty()) {
			size = lis1.size();
			for (int i = 0; i < size; i++) {
				if (lis1.get(i).isCheck()) {
					count++;
					break;
				}
			}
		}

		if (lis2 != null && !lis2.isEmpty()) {
			size = lis2.size();
			for (int i = 0; i < size; i++) {
				if (lis2.get(i).isCheck()) {
					count++;
					break;
				}
			}
		}

		if (count > ITEM_COUNT) {
			count = ITEM_COUNT;
		}
		return count;
	}

	@Override
	protected void initView() {
		super.initView();
		ArrayList<IdNamePair> characterList = DataPool.getInstance().getCharacterList();
		try {
			// If deepCopy throws, the DataPool list itself is used, so the check marks are then
			// set on the shared list.
			datas = (List<IdNamePair>) ToastUtil.deepCopy(characterList);
		} catch (Exception e) {
			e.printStackTrace();
			datas = DataPool.getInstance().getCharacterList();
		}

		ArrayList<IdNamePair> hobbyList = DataPool.getInstance().getHobbyList();
		try {
			hobby_datas = (List<IdNamePair>) ToastUtil.deepCopy(hobbyList);
		} catch (Exception e) {
			e.printStackTrace();
			hobby_datas = DataPool.getInstance().getHobbyList();
		}

		// The user's current traits are marked on datas, which is also the list the trait
		// adapter shows and clicks toggle.
		setCharacterCheck(datas, user);

		setHobbyCheck(hobby_datas, user);

		gridView = (GridView) rootView.findViewById(AppResourceIds.Id.gridview);
		hobby_gridview = (GridView) rootView.findViewById(AppResourceIds.Id.hobby_gridview);

		// This adapter shows datas, and each trait click calls setData with datas again.
		adapter = new CharacterAdapter(getActivity(), datas);
		hobby_adapter = new CharacterAdapter(getActivity(), hobby_datas);

		gridView.setAdapter(adapter);
		hobby_gridview.setAdapter(hobby_adapter);
		setListeners();
		if (!init) {
			setState(allFillin(), getCurrentIndex());
		}

	}

	/**
	 * Each item is unchecked and then checked again if its id is among the user's hobby ids; when
	 * the user has no hobby ids, the existing checks are left as they are.
	 */
	public void setHobbyCheck(List<IdNamePair> hobbyCharacters, User user) {
		if (hobbyCharacters != null && !hobbyCharacters.isEmpty()
				&& user != null && user.getListHobby() != null
				&& user.getListHobby().size() > 0) {
			for (int i = 0; i < hobbyCharacters.size(); i++) {
				IdNamePair model = hobbyCharacters.get(i);
				hobbyCharacters.get(i).setCheck(false);
				for (int j = 0; j < user.getListHobby().size(); j++) {
					if (user.getListHobby().get(j).equals(model.getId()))
						hobbyCharacters.get(i).setCheck(true);
				}
			}
		}
	}

	/**
	 * Works like setHobbyCheck, but against the user's disposition ids.
	 */
	public void setCharacterCheck(List<IdNamePair> characters, User user) {
		if (characters != null && !characters.isEmpty() && user != null
				&& user.getListDisposition() != null
				&& user.getListDisposition().size() > 0) {
			int size = characters.size();
			for (int i = 0; i < size; i++) {
				IdNamePair model = characters.get(i);
				characters.get(i).setCheck(false);
				for (int j = 0; j < user.getListDisposition().size(); j++) {
					if (user.getListDisposition().get(j).equals(model.getId()))
						characters.get(i).setCheck(true);
				}
			}
		}
	}

	private void setListeners() {
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (datas != null && !datas.isEmpty() && position < datas.size()) {
					IdNamePair model = datas.get(position);
					if (model != null) {
						if (model.isCheck()) {
							model.setCheck(false);
						} else
							model.setCheck(true);
						// Removing and re-inserting at the same index leaves the order unchanged.
						datas.add(position, datas.remove(position));
						adapter.setData(datas);
						// Rebuilds the disposition ids from every checked trait, not just the
						// tapped one, and then calls change.
						setListDisposition();
						adapter.notifyDataSetChanged();
					}
				}
			}
		});

		hobby_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (hobby_datas != null && !hobby_datas.isEmpty()) {
					IdNamePair model = hobby_datas.get(position);
					if (null != model) {
						if (model.isCheck()) {
							model.setCheck(false);
						} else
							model.setCheck(true);
						hobby_datas.add(position, hobby_datas.remove(position));
						hobby_adapter.setData(hobby_datas);
						setListHobby();
						hobby_adapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	private void setListHobby() {
		if (null != hobby_datas && hobby_datas.size() > 0) {
			// One id per checked hobby, parsed with Integer.valueOf, in list order.
			ArrayList<Integer> listhobby = new ArrayList<Integer>();
			int size = hobby_datas.size();
			for (int i = 0; i < size; i++) {
				if (hobby_datas.get(i).isCheck()) {
					listhobby.add(Integer.valueOf(hobby_datas.get(i).getId()));
				}
			}
			// uploadInfo is set to the result of create, and only its hobby list is filled here.
			uploadInfo = create();
			uploadInfo.setListHobby(listhobby);
			change();
		}
	}

	private void setListDisposition() {
		if (null != datas && datas.size() > 0) {
			ArrayList<Integer> listDisposition = new ArrayList<Integer>();
			int size = datas.size();
			for (int i = 0; i < size; i++) {
				if (datas.get(i).isCheck()) {
					listDisposition.add(Integer.valueOf(datas.get(i).getId()));
				}
			}
			uploadInfo = create();
			uploadInfo.setListDisposition(listDisposition);
			change();
		}
	}

	@Override
	protected void success(Object object) {
		if (object != null && object instanceof UploadMyInfoResponse) {
			CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
			if (activity != null) {
				// uploadInfo is cleared after a successful upload, and the toast is skipped when
				// the activity's fromTag is "RegUploadImageActivity".
				uploadInfo = null;
				if (!"RegUploadImageActivity"
						.equals(activity.fromTag)) {
					ToastUtil.showToast("修改资料成功");
				}
				activity.dismissLoadingDialog();
				activity.user = YYApplication.getInstance().getUser();
				activity.datas = datas;
				activity.hobby_datas = hobby_datas;
				EventBusHelper.getInstance().post(new ChangeInfoEvent(true));
				if (finishActivity) {
					EventBusHelper.getInstance().post(
							this.getClass().getSimpleName());
				}
			}
		}
	}

	@Override
	protected View createContentView() {
		return View.inflate(getActivity(), AppResourceIds.Layout.hobbies_fragment_layout, null);
	}
}
