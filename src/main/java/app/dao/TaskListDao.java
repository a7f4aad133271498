/*
 * Holds either the task-list database objects or tables of AppCompat drawable ids, depending on
 * which of its three constructors ran, in the same Object fields. Given a ListDatabase_Impl, the
 * fields hold write adapters and pin statements; WriteCallable uses the adapters, and
 * QueryCallable calls loadTasksByListIds to fill list rows with their tasks through one IN query.
 * The no-argument constructor fills the fields with int arrays, which resolveColorStateList
 * searches to choose a tint list for a drawable id. The static helpers build color state lists, a
 * star progress drawable and color filters. The third constructor stores a task runner and a
 * shared executor.
 */
package app.dao;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import app.listeners.CallbackHandler;
import app.tasks.Task;

import quavono.products.listmaster.R;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;

import androidx.room.util.StringUtil;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.room.util.CursorUtil;
import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ThemeUtils;
import androidx.room.util.RelationUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;

public final class TaskListDao extends TaskListDaoOps {
    /**
     * Typed Object because each constructor stores a different type here: a ListDatabase_Impl, an
     * int array, or a BackgroundTaskRunner. Every cast at a use site assumes the matching
     * constructor ran.
     */
    public final Object database;
    /**
     * Each of these fields holds an int array after the no-argument constructor and a database
     * adapter or statement after the ListDatabase_Impl constructor.
     */
    public Object listDeleter;
    public Object listInserter;
    public Object pinIncrementStatement;
    public Object listUpdater;
    public Object pinDecrementStatement;

    public TaskListDao() {
        int[] colorFilterControlNormalIds = new int[3];
        colorFilterControlNormalIds[0] = R.drawable.abc_textfield_search_default_mtrl_alpha;
        colorFilterControlNormalIds[1] = R.drawable.abc_textfield_default_mtrl_alpha;
        colorFilterControlNormalIds[2] = R.drawable.abc_ab_share_pack_mtrl_alpha;
        this.database = colorFilterControlNormalIds;
        int[] tintControlNormalIds = new int[7];
        tintControlNormalIds[0] = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
        tintControlNormalIds[1] = R.drawable.abc_seekbar_tick_mark_material;
        tintControlNormalIds[2] = R.drawable.abc_ic_menu_share_mtrl_alpha;
        tintControlNormalIds[3] = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
        tintControlNormalIds[4] = R.drawable.abc_ic_menu_cut_mtrl_alpha;
        tintControlNormalIds[5] = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
        tintControlNormalIds[6] = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
        // resolveColorStateList maps these seven ids to a theme attribute color list.
        this.listInserter = tintControlNormalIds;
        int[] colorFilterControlActivatedIds = new int[7];
        colorFilterControlActivatedIds[0] = R.drawable.abc_textfield_activated_mtrl_alpha;
        colorFilterControlActivatedIds[1] = R.drawable.abc_textfield_search_activated_mtrl_alpha;
        colorFilterControlActivatedIds[2] = R.drawable.abc_cab_background_top_mtrl_alpha;
        colorFilterControlActivatedIds[3] = R.drawable.abc_text_cursor_material;
        colorFilterControlActivatedIds[4] = R.drawable.abc_text_select_handle_left_mtrl;
        colorFilterControlActivatedIds[5] = R.drawable.abc_text_select_handle_middle_mtrl;
        colorFilterControlActivatedIds[6] = R.drawable.abc_text_select_handle_right_mtrl;
        this.listDeleter = colorFilterControlActivatedIds;
        this.listUpdater = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        // resolveColorStateList maps these two ids to abc_tint_default.
        this.pinIncrementStatement = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
        // resolveColorStateList maps these four checkbox and radio ids to abc_tint_btn_checkable.
        this.pinDecrementStatement = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
    }

    /**
     * listInserter serves WriteCallable case 0, listDeleter serves case 1, and listUpdater serves
     * every other index.
     */
    public TaskListDao(ListDatabase_Impl database) {
        this.database = database;
        this.listInserter = new EntityInsertAdapter(database, 3);
        this.listDeleter = new EntityUpdateDeleteAdapter(database, 5);
        this.listUpdater = new EntityUpdateDeleteAdapter(database, 6);
        this.pinIncrementStatement = new PinStatement(database, 1);
        this.pinDecrementStatement = new PinStatement(database, 2);
    }

    /**
     * Linear scan that returns false on an empty array. For example, contains({3, 9}, 9) is true
     * after two comparisons.
     */
    public static boolean contains(int[] ids, int id) {
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * ColorStateList uses the first state set that matches, so disabled takes priority over
     * pressed and focused. EMPTY_STATE_SET comes last and matches any state as the fallback to
     * baseColor.
     */
    public static ColorStateList createColorStateList(Context context, int baseColor) {
        int highlightColor = ThemeUtils.getThemeAttrColor(context, 2130903296);
        // Pressed and focused both show the theme highlight composited over the base color baseColor.
        return new ColorStateList(new int[][]{ThemeStateSets.DISABLED_STATE_SET, ThemeStateSets.PRESSED_STATE_SET, ThemeStateSets.FOCUSED_STATE_SET, ThemeStateSets.EMPTY_STATE_SET}, new int[]{ThemeUtils.getDisabledThemeAttrColor(context, 2130903293), ColorUtils.compositeColors(highlightColor, baseColor), ColorUtils.compositeColors(highlightColor, baseColor), baseColor});
    }

    /**
     * Builds a three-layer progress drawable whose layers are square bitmaps with a side of
     * dimension resource dimenResId in pixels.
     */
    public static LayerDrawable createProgressDrawable(ResourceManagerInternal resourceManager, Context context, int dimenResId) {
        BitmapDrawable progressLayer;
        BitmapDrawable backgroundLayer;
        BitmapDrawable secondaryLayer;
        // Side length in pixels for every star layer.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(dimenResId);
        Drawable mainDrawable = resourceManager.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable secondaryDrawable = resourceManager.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        // The drawable is reused as is only when it is already a BitmapDrawable of exactly this
        // size. Otherwise it is drawn into a new ARGB bitmap of that size, so a star of a
        // different intrinsic width is rescaled to, for example, 16 by 16.
        if (!(mainDrawable instanceof BitmapDrawable) || mainDrawable.getIntrinsicWidth() != dimensionPixelSize || mainDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mainDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            mainDrawable.draw(canvas);
            backgroundLayer = new BitmapDrawable(bitmap);
            // Two BitmapDrawable objects share one bitmap, so the repeat tiling set on the
            // progress layer does not change the background layer.
            progressLayer = new BitmapDrawable(bitmap);
        } else {
            BitmapDrawable mainBitmapDrawable = (BitmapDrawable) mainDrawable;
            backgroundLayer = mainBitmapDrawable;
            // The original drawable becomes the background, and a separate drawable over its
            // bitmap becomes the progress layer, again keeping the tiling off the background.
            progressLayer = new BitmapDrawable(mainBitmapDrawable.getBitmap());
        }
        // Repeating along x lets the progress layer show several stars across its width instead of
        // stretching one.
        progressLayer.setTileModeX(Shader.TileMode.REPEAT);
        if (!(secondaryDrawable instanceof BitmapDrawable) || secondaryDrawable.getIntrinsicWidth() != dimensionPixelSize || secondaryDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap secondaryBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas secondaryCanvas = new Canvas(secondaryBitmap);
            secondaryDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            secondaryDrawable.draw(secondaryCanvas);
            secondaryLayer = new BitmapDrawable(secondaryBitmap);
        } else {
            secondaryLayer = (BitmapDrawable) secondaryDrawable;
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
        // Indices 0, 1 and 2 follow the array order above; progress widgets look up each layer by
        // these standard ids.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate gives this drawable its own state, so the filter does not reach other drawables
        // loaded from the same resource. A null mode falls back to TintDefaults.DEFAULT_MODE.
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode == null ? TintDefaults.DEFAULT_MODE : mode));
    }

    /**
     * Appends tasks into the ArrayList values the caller has already put in tasksByListId, one per
     * list id.
     */
    public void loadTasksByListIds(LongSparseArray tasksByListId) {
        // An empty map needs no query, so every list keeps its empty task list.
        if (tasksByListId.isEmpty()) {
            return;
        }
        // Large key sets are fetched in smaller batches
        if (tasksByListId.size() > 999) {
            // 999 is SQLite's long-standing default limit on bound parameters, and each key below
            // takes one parameter. Larger maps are split by RelationUtil, which hands each part to
            // the CallbackHandler built with this DAO.
            RelationUtil.recursiveFetchLongSparseArray(tasksByListId, true, new CallbackHandler(1, this));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `id`,`list_id`,`name`,`date_time`,`ticked`,`category_id` FROM `tasks` WHERE `list_id` IN (");
        int count = tasksByListId.size();
        // Writes one question mark per key, separated by commas, so three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), count);
        // SQL parameters start at 1, so the key at index i binds at position i + 1.
        int argIndex = 1;
        for (int i = 0; i < tasksByListId.size(); i++) {
            statement.bindLong(argIndex, tasksByListId.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query((ListDatabase_Impl) this.database, statement, false, null);
        try {
            // getColumnIndex returns -1 rather than throwing. A missing list_id column returns
            // early and leaves every task list empty, and the finally still closes the cursor.
            int listIdIndex = CursorUtil.getColumnIndex(cursor, "list_id");
            if (listIdIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Tasks go only into lists already in the map, so a row whose list id is not a key
                // is skipped.
                ArrayList tasks = (ArrayList) tasksByListId.get(cursor.getLong(listIdIndex));
                if (tasks != null) {
                    // Columns are read by position in the SELECT order: id, list_id, name,
                    // date_time, ticked, category_id. ticked becomes true when it is nonzero.
                    tasks.add(new Task(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getLong(3), cursor.getInt(4) != 0, cursor.getInt(5)));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Tries the single drawable ids first, then the id tables filled by the no-argument
     * constructor, and returns null when nothing matches. The table lookups cast fields to int
     * arrays, so they need that constructor.
     */
    public ColorStateList resolveColorStateList(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (drawableId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColors = ThemeUtils.getThemeAttrColorStateList(context, 2130903347);
            // Without a stateful theme list, all three colors come from theme attributes. With
            // one, its disabled-state color and default color are reused, while the checked color
            // still comes from a theme attribute.
            if (themeColors == null || !themeColors.isStateful()) {
                states[0] = ThemeStateSets.DISABLED_STATE_SET;
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, 2130903347);
                states[1] = ThemeStateSets.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903295);
                states[2] = ThemeStateSets.EMPTY_STATE_SET;
                colors[2] = ThemeUtils.getThemeAttrColor(context, 2130903347);
            } else {
                states[0] = ThemeStateSets.DISABLED_STATE_SET;
                colors[0] = themeColors.getColorForState(states[0], 0);
                states[1] = ThemeStateSets.CHECKED_STATE_SET;
                colors[1] = ThemeUtils.getThemeAttrColor(context, 2130903295);
                states[2] = ThemeStateSets.EMPTY_STATE_SET;
                colors[2] = themeColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903293));
        }
        if (drawableId == R.drawable.abc_btn_borderless_material) {
            // A base of 0 is fully transparent, so compositing leaves just the highlight in the
            // pressed and focused states and nothing otherwise.
            return createColorStateList(context, 0);
        }
        if (drawableId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, ThemeUtils.getThemeAttrColor(context, 2130903291));
        }
        if (drawableId == R.drawable.abc_spinner_mtrl_am_alpha || drawableId == R.drawable.abc_spinner_textfield_background_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
        }
        if (contains((int[]) this.listInserter, drawableId)) {
            return ThemeUtils.getThemeAttrColorStateList(context, 2130903297);
        }
        if (contains((int[]) this.pinIncrementStatement, drawableId)) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
        }
        if (contains((int[]) this.pinDecrementStatement, drawableId)) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
        }
        if (drawableId == R.drawable.abc_seekbar_thumb_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }

    /**
     * Only database and pinDecrementStatement are set; the other fields stay null.
     */
    public TaskListDao(BackgroundTaskRunner taskRunner) {
        // Throws before any field is set when taskRunner is null.
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.database = taskRunner;
        // Stores whatever executor the static ThreadPool.executor field holds at construction, so
        // DAOs built this way point to the same object.
        this.pinDecrementStatement = ThreadPool.executor;
    }
}
