package com.solviren.common.uilib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solviren.common.utils.ui.IconLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void switchTogglesOnClickAndReportsEachState() {
        QSwitchCheckBox box = new QSwitchCheckBox(RuntimeEnvironment.getApplication());
        final List<Boolean> reported = new ArrayList<Boolean>();
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                reported.add(checked);
            }
        });
        box.performClick();
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals(Arrays.asList(true, false), reported);
    }

    private ListView showMenu(PopupListMenu menu) {
        menu.show();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (ListView) window.getContentView();
    }

    private Activity activityWithAnchor(View anchor) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.addView(anchor, new ViewGroup.LayoutParams(100, 100));
        activity.setContentView(root);
        return activity;
    }

    @Test
    public void menuRowRunsItsActionAndCloses() {
        View anchor = new View(RuntimeEnvironment.getApplication());
        activityWithAnchor(anchor);
        final int[] performed = new int[1];
        PopupMenuItem item = new PopupMenuItem("Settings");
        item.setAction(new MenuItemAction() {
            @Override
            public void perform() {
                performed[0]++;
            }
        });
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor, true);
        menu.setItems(Arrays.asList(new PopupMenuItem("About"), item));
        ListView list = showMenu(menu);
        assertTrue(menu.isShowing());
        list.performItemClick(null, 1, 1);
        assertEquals(1, performed[0]);
        assertFalse(menu.isShowing());
    }

    @Test
    public void menuWithListenerReportsThePositionAsId() {
        View anchor = new View(RuntimeEnvironment.getApplication());
        activityWithAnchor(anchor);
        final long[] clicked = {-1, -1};
        PopupMenuWindow menu = new PopupMenuWindow(anchor.getContext(), anchor);
        menu.setItems(Arrays.asList("Share", "Refresh", "Open"));
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked[0] = position;
                clicked[1] = id;
            }
        });
        ListView list = showMenu(menu);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertEquals(2, clicked[0]);
        assertEquals(2, clicked[1]);
    }

    @Test
    public void listViewHandsItsLoaderToTheAdapterSetBeforeOrAfter() {
        IconLoader loader = new IconLoader(RuntimeEnvironment.getApplication());
        KBaseListView list = new KBaseListView(RuntimeEnvironment.getApplication());
        BaseListAdapter first = new EmptyAdapter();
        list.setAdapter(first);
        list.setIconLoader(loader);
        assertSame(loader, first.getIconLoader());
        BaseListAdapter second = new EmptyAdapter();
        list.setAdapter(second);
        assertSame(loader, second.getIconLoader());
    }

    static class EmptyAdapter extends BaseListAdapter {
        @Override
        public int getCount() { return 0; }
        @Override
        public Object getItem(int position) { return null; }
        @Override
        public long getItemId(int position) { return position; }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) { return null; }
    }
}
