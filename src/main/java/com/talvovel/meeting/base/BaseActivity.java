/*
 * onCreate builds the content view, binds the ButterKnife fields, makes and attaches the
 * presenter, and only then calls initViewData, so subclasses can use bound views and the presenter
 * there. With a title, the content sits in a vertical LinearLayout below a TitleBar whose left
 * button calls onLeftClick. onDestroy detaches the presenter and unbinds the views. The IView
 * error callbacks show a toast, and re-login uses one reused dialog.
 */
package com.talvovel.meeting.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.talvovel.meeting.dialog.NeedLoginDialog;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.mvp.IView;
import com.talvovel.meeting.widget.titlebar.TitleBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout under the title bar (when the screen shows one), binds
 * the views, attaches the presenter, then hands over to initViewData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IView {
    /**
     * Null when isNeedShowTitle returns false, which is why setBarTitle and setTitleLine check it
     * first.
     */
    protected TitleBar mTitleBar;
    private P mPresenter;
    private Unbinder unbinder;
    /**
     * Built on first need and then reused, so repeated re-login calls open at most one dialog.
     */
    private NeedLoginDialog needLoginDialog;

    public abstract P loadPresenter();

    public abstract int getLayoutId();

    public abstract void initViewData(Bundle savedInstanceState);

    /** Screens with their own header or full screen return false. */
    protected boolean isNeedShowTitle() {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedShowTitle()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            mTitleBar = new TitleBar(this);
            mTitleBar.setLeftClickListener(v -> onLeftClick());
            root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            View content = getLayoutInflater().inflate(getLayoutId(), root, false);
            // A zero height with weight 1 gives the content all the height left under the
            // wrap-content title bar.
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        } else {
            setContentView(getLayoutId());
        }
        // Binding comes after setContentView so ButterKnife finds the views in either layout path.
        unbinder = ButterKnife.bind(this);
        mPresenter = loadPresenter();
        // loadPresenter may return null; attaching here and detaching in onDestroy are then
        // skipped.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViewData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    /** The title bar's back button: closes the screen. */
    protected void onLeftClick() {
        finish();
    }

    public void setBarTitle(String title) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    /** Shows the divider under the title bar. */
    public void setTitleLine() {
        if (mTitleBar != null) {
            mTitleBar.setDividerVisible(true);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void launchActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void launchActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    public void launchActivity(String action, Class<?> cls) {
        startActivity(new Intent(this, cls).setAction(action));
    }

    public void launchActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    public void requestPermission(String... permissions) {
        // Every call uses request code 0, so results of different permission requests cannot be
        // told apart by their code.
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    /** The server refused the request: its message is shown. */
    public void onApiError(String msg) {
        showToast(msg);
    }

    /** The request itself failed. */
    public void onNetWorkError(String msg) {
        showToast(msg);
    }

    /** The session was taken over elsewhere: asks to log in again or go home. */
    public void handleNeedReLogin() {
        // Skipped while the screen is finishing, so no dialog is opened on a window that is going
        // away.
        if (isFinishing()) {
            return;
        }
        if (needLoginDialog == null) {
            needLoginDialog = new NeedLoginDialog(this);
        }
        if (!needLoginDialog.isShowing()) {
            needLoginDialog.show();
        }
    }
}
