/*
 * Supplies the view state for SelectOrderTypePresenter: each call to getViewState creates a new
 * SelectOrderTypeMvpView$$State instance.
 */
package com.telvavik.deliveryguru.ui.select_order_type;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectOrderTypePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectOrderTypeMvpView$$State();
    }
}
