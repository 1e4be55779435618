package com.dranorix.lib.ui.base;

/**
 * Base of a fragment shown as a page of a pager: its views and data are set up when the page is
 * first resumed rather than when it is created.
 */
public abstract class BasePageFragment extends BaseFragment {

    @Override
    protected void doInit() {
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }
}
