/*
 * Base class for a page shown by a PageHost. It keeps the Context and the host, builds its root
 * view once in the constructor through createRootView, and gives every Page and ActivityHost
 * callback a do-nothing default for subclasses to override. Services such as the handler, root
 * check, UI helper and layer id are fetched from the host on each call, not cached. Layer switches
 * go through postLayerCall, which hands a LayerCallRunnable to BackgroundRunner, so the host's
 * switchLayer runs later and not inside the caller's stack.
 */
package com.solviren.masterlib.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.common.utils.system.root.check.RootCheckCallback;
import com.solviren.common.utils.ui.IconLoader;
import com.solviren.masterlib.layer.page.ActivityHost;
import com.solviren.masterlib.layer.page.Page;
import com.solviren.masterlib.layer.page.PageHost;
import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;
import com.solviren.masterlib.layer.view.animation.CrossFadeTransition;

public abstract class BaseLayer
  implements View.OnClickListener, Page, ActivityHost
{
  /**
   * Package-private so that LayerCallRunnable can reach the host's switchLayer.
   */
  PageHost presenter;
  private View rootView;
  private Context context;

  public BaseLayer(@NonNull Context context, @NonNull PageHost host)
  {
    this.context = context;
    this.presenter = host;
    // This runs inside the constructor, so a subclass's createRootView runs before that subclass's
    // own field initializers. Any field it sets there must have no initializer, or the initializer
    // overwrites the value once this constructor returns.
    this.rootView = createRootView();
  }

  protected abstract View createRootView();

  @Override
  public View getContentView()
  {
    return this.rootView;
  }

  @Override
  public Object[] getStateArgs()
  {
    return null;
  }

  @Override
  public BaseLayerAnimation createDialog(int nextPageId, int currentPageId, Object... args)  {
      // The default transition is a 220 ms linear cross-fade between the two page ids. Subclasses
      // override this to use a different transition.
      return new CrossFadeTransition(220L, new LinearInterpolator(), true, nextPageId, currentPageId);
  }
  @Override
  public void onPageChange(int nextPageId, int prevPageId){}
  @Override
  public void onTransition(int nextPageId, int prevPageId){}
  @Override
  public void onStart(){}
  @Override
  public void onPause(){}
  @Override
  public void onDestroy(){}
  @Override
  public void onResume(){}
  @Override
  public void onShow(int currentPageId){}
  @Override
  public void onHide(int currentPageId){}
  @Override
  public boolean onKeyEvent(int keyCode, KeyEvent event) { return false; }
  @Override
  public void onTrimMemory(int level){}
  @Override
  public boolean isBusy() { return false; }
  @Override
  public void handleMessage(Message msg){}
  @Override
  public void onResult(int requestCode, int resultCode, Intent data){}
  @Override
  public void onNewIntent(Intent intent){}

  @Override
  public void onClick(View view) {}

  public Context getContext() { return this.context; }

  /**
   * The Context passed in must be an Activity, because this cast throws ClassCastException for any
   * other Context.
   */
  public Activity getActivity2() { return (Activity)this.context; }

  public LayoutInflater getInflater() { return LayoutInflater.from(this.context); }

  /**
   * sendEvent makes the root VISIBLE and sendMessage makes it INVISIBLE. INVISIBLE still takes up
   * layout space, unlike GONE.
   */
  @Override
  public void sendEvent(int currentPageId, int prevPageId, Object... args) {
      setRootVisible(true);
  }
    @Override
    public void sendMessage(int msgId, Object... args) {
        setRootVisible(false);
    }
  public void postLayerCall(int layerType, boolean animate, Object... args) {
    // The call is asynchronous: the switch happens only when BackgroundRunner executes the
    // runnable, and it receives the args array as passed.
    BackgroundRunner.post(new LayerCallRunnable(this, layerType, animate, args));
  }

  protected RootCheckCallback getRootTool() { return this.presenter.getRootManager(); }

  public Handler getHandler()
  {
    return this.presenter.getHandler();
  }

  public IconLoader getToastHelper()
  {
    return this.presenter.getUiHelper();
  }

  public int getScreenState()
  {
    return this.presenter.getLayerId();
  }

  protected boolean isRootTool()
  {
    return this.presenter.isAvailable();
  }

  @Override
  public void startActivity2(Intent intent)
  {
    startActivitySafe(intent);
  }

  @Override
  public void startActivityForResult2(Intent intent, int requestCode)
  {
    startActivityForResultSafe(intent, requestCode);
  }

  public void startActivitySafe(Intent intent)
  {
    // Any Throwable from the launch, such as ActivityNotFoundException, is swallowed, so the
    // caller gets no sign that the start failed.
    if ((intent != null) && (getActivity2() != null))
      try {
        getActivity2().startActivity(intent);
      } catch (Throwable e) {
      }
  }

  protected void startActivityForResultSafe(Intent intent, int requestCode)
  {
    if ((intent != null) && (getActivity2() != null))
      try {
        getActivity2().startActivityForResult(intent, requestCode); } catch (Throwable e) {
      }
  }

  @Override
  public Activity getActivity()
  {
    return getActivity2();
  }

  /**
   * These resources come from the app-wide AppContext, not from this layer's own context.
   */
  protected int getColor(int id) { return AppContext.get().getColor(id); }

  protected String getString(int id)
  {
    return AppContext.get().getString(id);
  }

  protected Drawable getDrawable(int id)
  {
    return AppContext.get().getDrawable(id);
  }

  private void setRootVisible(boolean visible)
  {
    // Does nothing while the root view is null.
    if (getContentView() != null)
      getContentView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }
}
