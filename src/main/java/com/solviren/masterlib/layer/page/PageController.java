package com.solviren.masterlib.layer.page;

import android.content.Context;
import android.view.View;

import com.solviren.common.thread.BackgroundRunner;
import com.solviren.masterlib.layer.view.MainContainer;
import com.solviren.masterlib.layer.view.animation.BaseLayerAnimation;

import java.util.HashMap;

/**
 * Controller for managing page lifecycle within a layer.
 * Handles show/hide/transition operations and maintains current and previous page state.
 *
 */
public class PageController {

    /**
     * -1 means no page. targetPage other than -1 marks a switch in progress and blocks further
     * showPage calls.
     */
    int currentPage = -1;
    int previousPage = -1;
    int targetPage = -1;
    Object[] args;
    BaseLayerAnimation pendingTransition;
    private PageContainer pageManager;

    /**
     * Lets the transition listener notify pages.
     */
    static void notifyTransition(PageController controller, boolean enter, int firstPage, int secondPage) {
        controller.notifyPages(enter, firstPage, secondPage);
    }

    /**
     * Creates a new PageController.
     *
     * @param context Context for view creation
     * @param host page host for communication
     * @param factory page factory for creating pages
     */
    public PageController(Context context, PageHost host, PageFactory factory) {
        this.pageManager = new DefaultPageContainer(context, host, factory);
    }

    /**
     * Shows a page with optional animation.
     *
     * @param pageId target page ID
     * @param isAnimate whether to animate the transition
     * @param args arguments to pass to page
     */
    public void showPage(int pageId, boolean isAnimate, Object... args) {
        // Requests for the current page, or made during a switch, are dropped rather than queued.
        if (pageId != getCurrentPage() && !isTransitioning()) {
            targetPage = pageId;
            // Reuses a registered page, otherwise asks the container to create one.
            Page page = getPage(pageId);
            if (page == null) {
                page = createPage(pageId);
            }
            if (page != null) {
                this.args = args;
                if (isAnimate) {
                    Page fromPage = getPage(getCurrentPage());
                    // Both arrays are passed as varargs elements, so createDialog receives a
                    // two-element array: the current page's state args, then the caller's args.
                    pendingTransition = page.createDialog(pageId, getCurrentPage(), fromPage != null ? fromPage.getStateArgs() : null, args);
                    // With no animation, the switch falls back to the immediate path.
                    if (pendingTransition == null) {
                        applyPage(page, pageId);
                    } else {
                        scheduleTransition();
                    }
                } else {
                    applyPage(page, pageId);
                }
            } else {
                // Creation failed, so the target is cleared to avoid blocking later calls.
                clearTarget();
            }
        }
    }

    /**
     * Sends a message to a specific page and removes it when busy.
     *
     * @param pageId target page ID
     * @param args message arguments
     */
    public void sendToPage(int pageId, Object... args) {
        // The page ID is also used as the message ID. This always clears targetPage, which ends a
        // switch started by showPage.
        Page page = this.pageManager.getPage(pageId);
        if (page != null) {
            page.sendMessage(pageId, args);
            if (page.isBusy()) {
                removePage(pageId);
            }
        }
        clearTarget();
    }

    /**
     * Passes the float visibility to the page container.
     *
     * @param visible whether the float view should be visible
     * @param args arguments for visibility state
     */
    public void dispatchActive(boolean visible, Object... args) {
        this.pageManager.setActive(visible, args);
    }

    /**
     * Asks the page container for its float visibility state.
     *
     * @return the state reported by the page container
     */
    public boolean isAnimating() {
        return this.pageManager.isAnimating();
    }

    /**
     * Gets a page by ID.
     *
     * @param pageId page ID
     * @return Page instance or null
     */
    public Page getPage(int pageId) {
        return this.pageManager.getPage(pageId);
    }

    /**
     * Gets the current page ID.
     *
     * @return current page ID
     */
    public int getCurrentPage() {
        return this.currentPage;
    }

    /**
     * Gets the map of created pages.
     *
     * @return HashMap of pages by ID
     */
    public HashMap getStates() {
        return this.pageManager.getStates();
    }

    /**
     * Gets the content view for the controller.
     *
     * @return View instance
     */
    public View getContentView() {
        return this.pageManager.getView();
    }

    /**
     * Checks if a transition is in progress.
     *
     * @return true if transitioning
     */
    public boolean isTransitioning() {
        return -1 != this.targetPage;
    }

    /**
     * Resets controller state and clears all pages.
     */
    public void reset() {
        // Clears the page map only. The page IDs and target are left unchanged.
        this.args = null;
        this.pendingTransition = null;
        this.pageManager.getStates().clear();
    }

    /**
     * Gets the container view.
     *
     * @return MainContainer instance
     */
    final MainContainer getContainer() {
        return this.pageManager.getMainContainer();
    }

    /**
     * Clears target page.
     */
    private void clearTarget() {
        this.targetPage = -1;
    }

    /**
     * Creates a page using factory.
     *
     * @param pageId page ID to create
     * @return Page instance
     */
    private Page createPage(int pageId) {
        return this.pageManager.findPage(pageId);
    }

    /**
     * Removes a page from container.
     *
     * @param pageId page ID to remove
     */
    private void removePage(int pageId) {
        this.pageManager.removePage(pageId);
    }

    /**
     * Applies page changes without animation.
     *
     * @param page page to apply
     * @param pageId page ID
     */
    private void applyPage(Page page, int pageId) {
        // previousPage must be saved before currentPage is overwritten. The new page gets its
        // event first, then the old page gets a message.
        this.previousPage = getCurrentPage();
        this.currentPage = pageId;
        page.sendEvent(this.currentPage, this.previousPage, this.args);
        // On the first show, previousPage is -1 and no page matches it, so this only clears the
        // target.
        sendToPage(this.previousPage, this.args);
    }

    /**
     * Runs the transition task after a short delay.
     */
    private void scheduleTransition() {
        // 9 ms delay. The task reads targetPage and pendingTransition when it runs, not when it is
        // scheduled.
        BackgroundRunner.runDelayed(new ShowPageTask(this), 9L);
    }

    /**
     * Notifies both pages at the start and end of a transition.
     *
     * @param enter true when the transition starts, false when it ends
     * @param firstPage first page ID
     * @param secondPage second page ID
     */
    private void notifyPages(boolean enter, int firstPage, int secondPage) {
        // At the start, both pages get onPageChange; at the end, both get onTransition, each with
        // the same (first, second) order.
        Page page = getPage(firstPage);
        if (page != null) {
            if (enter) {
                page.onPageChange(firstPage, secondPage);
            } else {
                page.onTransition(firstPage, secondPage);
            }
        }
        Page page2 = getPage(secondPage);
        if (page2 != null) {
            if (enter) {
                page2.onPageChange(firstPage, secondPage);
            } else {
                page2.onTransition(firstPage, secondPage);
            }
        }
    }
}
