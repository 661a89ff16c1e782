package com.solviren.common.uilib;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kingstudio.purify.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows that drops down from an anchor view. Rows are PopupMenuItems or plain texts. A
 * click goes to the OnItemClickListener when one is set, with the row's position as its id;
 * otherwise a PopupMenuItem's action runs and the menu closes. Notice dots show only in a menu
 * made with showNotice.
 */
public class PopupListMenu
{
    private final Context context;
    private final View anchor;
    private final boolean showNotice;
    private final List items = new ArrayList();
    private final RowAdapter adapter = new RowAdapter();
    private AdapterView.OnItemClickListener itemClickListener;
    private PopupWindow window;

    public PopupListMenu(Context context, View anchor, boolean showNotice)
    {
        this.context = context;
        this.anchor = anchor;
        this.showNotice = showNotice;
    }

    public void setItems(List items)
    {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    /** Shows or hides the notice dot of the row at position, if that row is a PopupMenuItem. */
    public void setItemNoticeVisible(int position, boolean visible)
    {
        if (position >= 0 && position < items.size() && items.get(position) instanceof PopupMenuItem)
        {
            ((PopupMenuItem) items.get(position)).setNoticeVisible(visible);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
    {
        itemClickListener = listener;
    }

    public void show()
    {
        if (window == null)
        {
            ListView list = new ListView(context);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new RowClickListener(this));
            list.setBackgroundColor(0xFFFFFFFF);
            window = new PopupWindow(list, (int) (180 * context.getResources().getDisplayMetrics().density),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setOutsideTouchable(true);
        }
        if (!window.isShowing())
            window.showAsDropDown(anchor);
    }

    public void dismiss()
    {
        if (window != null && window.isShowing())
            window.dismiss();
    }

    public boolean isShowing()
    {
        return window != null && window.isShowing();
    }

    final void onRowClick(AdapterView parent, View view, int position)
    {
        if (itemClickListener != null)
        {
            itemClickListener.onItemClick(parent, view, position, position);
            return;
        }
        Object item = items.get(position);
        dismiss();
        if (item instanceof PopupMenuItem && ((PopupMenuItem) item).getAction() != null)
            ((PopupMenuItem) item).getAction().perform();
    }

    static class RowClickListener implements AdapterView.OnItemClickListener
    {
        final PopupListMenu menu;

        RowClickListener(PopupListMenu menu)
        {
            this.menu = menu;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            menu.onRowClick(parent, view, position);
        }
    }

    class RowAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public Object getItem(int position)
        {
            return items.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.popup_menu_item, parent, false);
            Object item = items.get(position);
            boolean notice = false;
            String title;
            if (item instanceof PopupMenuItem)
            {
                title = ((PopupMenuItem) item).getTitle();
                notice = ((PopupMenuItem) item).isNoticeVisible();
            }
            else
            {
                title = String.valueOf(item);
            }
            ((TextView) row.findViewById(R.id.popup_menu_title)).setText(title);
            row.findViewById(R.id.popup_menu_notice).setVisibility(showNotice && notice ? View.VISIBLE : View.GONE);
            return row;
        }
    }
}
