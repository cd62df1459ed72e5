/*
 * Base activity for the video publish screens that fixes the setup order in onCreate and tracks
 * RxJava subscriptions. Subclasses supply the layout id and may override the hooks, which run in
 * this order: initBeforeLayout, layout inflation, view binding, optional toolbar setup with
 * onToolbarReady, initViews, then initData. Disposables added through addDisposable are disposed
 * when the activity is destroyed.
 */
package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.com.jt11.trafficnews.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class PublishVideoBaseActivity extends AppCompatActivity {

    /**
     * Once disposeAll has disposed this container it stays disposed, and RxJava disposes any
     * disposable added after that at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected abstract int getLayoutId();

    /**
     * 初始化layout 之前的操作
     */
    protected void initBeforeLayout() {

    }

    /**
     * 初始化view
     */
    protected void initViews() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * toobar的操作
     *
     * @param toolbarHelper
     */
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * 添加fragment 到一个布局中
     *
     * @param layoutResId
     * @param fragment
     */
    protected void addFragment(int layoutResId, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.add(layoutResId, fragment);
        // The fragment is not put on the back stack, so the home button's back-stack pop does not
        // remove it.
        transaction.commit();
    }

    /**
     * 初始化 toolbar
     *
     * @param toolbar
     */
    protected void setupToolbar(Toolbar toolbar, String s) {
        toolbar.setTitle(s);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    /**
     * 添加 rxjava 任务
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * 取消所有
     */
    public void disposeAll() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // clear disposes the current items, and dispose then marks the container itself as
            // disposed.
            compositeDisposable.clear();
            compositeDisposable.dispose();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs before setContentView, so it cannot rely on any views.
        initBeforeLayout();
        setContentView(getLayoutId());

        // Binding comes after setContentView so that the bound views exist.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without an R.id.toolbar view skip toolbar setup and onToolbarReady entirely.
        if (null != toolbar) {
            setSupportActionBar(toolbar);
            // The built-in title is hidden; ToolbarHelper.setTitle writes to a TextView inside the
            // toolbar.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            onToolbarReady(new ToolbarHelper(toolbar, getSupportActionBar()));
        }
        initViews();
        initData();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposeAll();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so one home press
                // unwinds the whole stack. With an empty stack, home acts as back.
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } else {
                    onBackPressed();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
