package com.solviren.kingmaster.baseui;

import com.solviren.common.thread.BackgroundExecutor;
import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.utils.system.RootCommandExecutor;
import com.solviren.common.utils.system.root.helper.RootHelper;

/**
 * The root check of a page. A page that needs root (isRequired; by default, one that shows its
 * root header) asks for it when the check starts; the request runs off the main thread, and the
 * answer reaches the page's onResult on the main thread: 0 when root was granted, 1 when refused.
 */
public abstract class BasePageTask implements RootHelper {

    protected final BasePage page;

    public BasePageTask(BasePage page) {
        this.page = page;
    }

    protected boolean isRequired() {
        return shouldShowHeader();
    }

    protected boolean shouldShowHeader() {
        return false;
    }

    @Override
    public void start(boolean force) {
        if (isRequired()) {
            requestRoot(force);
        }
    }

    @Override
    public void requestRoot(final boolean force) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final boolean granted = RootCommandExecutor.getInstance().requestRoot(force);
                page.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        page.onResult(granted ? 0 : 1);
                    }
                });
            }
        });
    }
}
