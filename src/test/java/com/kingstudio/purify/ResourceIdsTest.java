package com.kingstudio.purify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numeric ids that the holder classes carry must name resources of their type in the built table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    private static final String[][] HOLDERS = {
            {"com.solviren.drawable.DrawableResources", "drawable"},
            {"com.solviren.drawable2.DrawableIds", "drawable"},
            {"com.solviren.drawable2.ColorRes", "color"},
            {"com.solviren.res.DrawableResources", "drawable"},
            {"com.solviren.res.StringResources", "string"},
            {"com.solviren.res.StyleResources", "style"},
            {"com.solviren.masterlib.DrawableIds", "drawable"},
            {"com.solviren.masterlib.StringRes", "string"},
            {"com.solviren.masterlib.StyleRes", "style"},
            {"com.solviren.masterlib.ViewResourceIds", "id"},
            {"com.solviren.sdkuninstall.AnimResources", "anim"},
            {"com.solviren.sdkuninstall.ArrayResources", "array"},
            {"com.solviren.sdkuninstall.ColorResources", "color"},
            {"com.solviren.sdkuninstall.DrawableIds", "drawable"},
    };

    @Test
    public void holderIdsResolveToResourcesOfTheirType() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (String[] holder : HOLDERS) {
            for (Field f : Class.forName(holder[0]).getDeclaredFields()) {
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                int id = f.getInt(null);
                String where = holder[0] + "." + f.getName();
                assertEquals(where, holder[1], res.getResourceTypeName(id));
                assertEquals(where, f.getName(), res.getResourceEntryName(id));
                checked++;
            }
        }
        assertTrue(checked > 1000);
    }

    @Test
    public void styleableTablesNameDeclaredAttributes() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Field f : com.b.a.StyleableIds.class.getDeclaredFields()) {
            if (f.getType() != int[].class) continue;
            for (int id : (int[]) f.get(null)) {
                assertEquals(f.getName(), "attr", res.getResourceTypeName(id));
            }
        }
    }
}
