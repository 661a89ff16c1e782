/*
 * Callback the dispatcher binds to every loaded item, holding a back-reference to the dispatcher.
 */
package com.solviren.kingmaster.dispatch;

/*
 * 分发层设置给各ActionItem的回调实现。
 */
class DispatcherCallback implements ItemCallback {

    final ItemDispatcher dispatcher;

    DispatcherCallback(ItemDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

}
