/*
 * Generic MVP presenter that holds its view weakly and its model strongly. attachView stores the
 * view before calling provideModel, so subclasses can reach the view while building the model.
 * detachView clears the view reference and calls the model's onDestroy. getView returns null once
 * the view is detached or has been garbage-collected.
 */
package com.talvovel.meeting.mvp;

import androidx.lifecycle.Lifecycle;

import com.talvovel.meeting.utils.RxLifecycleUtils;
import com.uber.autodispose.AutoDisposeConverter;

import java.lang.ref.WeakReference;

public abstract class BasePresenter <V extends IView,M extends IModel> implements IPresenter<V> {

    private WeakReference<V> mViewRef;

    private M mModel;

    protected Lifecycle mLifecycle;

    public BasePresenter() {

    }

    public void setLifecycle(Lifecycle lifecycle){
        mLifecycle = lifecycle;
    }

    /**
     * Uses the lifecycle stored by setLifecycle; until that call, mLifecycle is null.
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(mLifecycle);
    }

    @Override
    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
        mModel = provideModel();
    }

    public abstract M provideModel();

    @Override
    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
        if (getModel() != null) {
            getModel().onDestroy();
        }
    }

    @Override
    public V getView() {
        return null == mViewRef ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public M getModel() {
        return mModel;
    }

}
