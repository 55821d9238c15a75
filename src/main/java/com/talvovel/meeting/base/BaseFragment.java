/*
 * The presenter is made and attached in onCreate and detached in onDestroy, so it outlives any
 * rebuild of the view. The layout is inflated and bound in onCreateView and unbound in
 * onDestroyView. initView runs from onViewCreated each time a view is built. Error callbacks show
 * a toast, and re-login is passed to the host screen.
 */
package com.talvovel.meeting.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.mvp.IView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: attaches the presenter once the fragment has its host, inflates and
 * binds the layout, then hands over to initView each time the view is built.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IView {
    private P mPresenter;
    private Unbinder unbinder;

    public abstract P loadPresenter();

    public abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = loadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment can build its view more than once, for example on return from the back stack,
        // so initView must not assume a fresh fragment or presenter.
        initView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    public void showToast(String msg) {
        // getContext is null once the fragment is detached; the toast is then dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getContext(), cls).putExtras(bundle));
    }

    public void onApiError(String msg) {
        showToast(msg);
    }

    public void onNetWorkError(String msg) {
        showToast(msg);
    }

    /** The session was taken over elsewhere: the host screen asks to log in again. */
    public void handleNeedReLogin() {
        // Only a BaseActivity host can show the re-login dialog; any other host, or no host, makes
        // this a no-op.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).handleNeedReLogin();
        }
    }
}
