/*
 * Shows a live stream's winning records in a pull-to-refresh list. The view model and the list
 * adapter are each built on first use through a lazy and reused after that. onCreate asks the view
 * model to load the records. onViewCreated then hooks up refresh, attaches the adapter and
 * observes the records with the view's lifecycle. Views are looked up through an id cache that is
 * emptied in onDestroyView, so cached views do not outlive the layout they came from. An inner
 * adapter renders users with avatar, name and striped rows.
 */
package com.lorrovia.cloud.main.module.live.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.cloud.main.R;
import com.lorrovia.cloud.main.bean.LiveWinningRecordBean;
import com.lorrovia.cloud.main.bean.UserInfoBean;
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel;
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter;
import com.dranorix.lib.view.recyclerview.BaseViewHolder;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WinningRecordFragment extends Fragment {

    /**
     * Each lazy runs its initializer once, on the first getValue, and returns that same object on
     * later calls.
     */
    private final Lazy viewModelLazy = LazyKt.lazy(new ma(this));
    private final Lazy adapterLazy = LazyKt.lazy(new la(this));

    /**
     * Stays null until the first findViewCached call creates it.
     */
    private HashMap<Integer, View> viewCache;

    private BaseRecyclerAdapter<LiveWinningRecordBean> getAdapter() {
        Lazy lazy = this.adapterLazy;
        return (BaseRecyclerAdapter) lazy.getValue();
    }

    private LiveDetailViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy;
        return (LiveDetailViewModel) lazy.getValue();
    }

    // Static access to the lazily created adapter for the listener classes
    public static final BaseRecyclerAdapter adapterOf(WinningRecordFragment fragment) {
        return fragment.getAdapter();
    }

    // Static access to the lazily created view model for the listener classes
    public static final LiveDetailViewModel viewModelOf(WinningRecordFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Returns the cached view for id i, or searches the fragment's root view and caches the
     * result. If the root view does not exist yet it returns null and caches nothing. A lookup
     * that finds nothing caches null, and because get then returns null, that id is searched again
     * on the next call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs once per fragment creation rather than per view, so recreating the view alone does
        // not request the records again.
        getViewModel().loadWinningRecords();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.main_fragment_winning, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SwipyRefreshLayout swipyRefreshLayout = (SwipyRefreshLayout) findViewCached(R.id.srl);
        ((SwipyRefreshLayout) findViewCached(R.id.srl)).setOnRefreshListener(new na(swipyRefreshLayout, this));
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rvContent);
        recyclerView.setAdapter(getAdapter());
        // The observer is tied to the view's lifecycle rather than the fragment's, so a destroyed
        // view stops receiving updates even though the fragment lives on.
        getViewModel().getWinningRecords().observe(getViewLifecycleOwner(), new oa<>(this));
    }

    public void clearViewCache() {
        HashMap<Integer, View> map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so this adapter can only be built
     * while it is attached.
     */
    public final class InnerUserListAdapter extends BaseRecyclerAdapter<UserInfoBean> {
        public InnerUserListAdapter(List<UserInfoBean> list) {
            super(WinningRecordFragment.this.requireContext(), list, R.layout.main_item_winning_user);
        }

        /**
         * Worked example for the stripes: position 0 gets light grey, position 1 gets -1, which as
         * a color int is opaque white, and position 2 is grey again.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, UserInfoBean userInfoBean, int i) {
            baseViewHolder.setImage(R.id.ivAvatar, userInfoBean.getAvatar(), R.drawable.main_ic_def_image_m);
            baseViewHolder.setText(R.id.tvName, userInfoBean.getNickName());
            // Alternating row background
            baseViewHolder.itemView.setBackgroundColor(i % 2 == 0 ? Color.parseColor("#F7F7F7") : -1);
        }
    }
}
