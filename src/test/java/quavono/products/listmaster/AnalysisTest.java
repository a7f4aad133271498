/*
 * Checks the Analysis tab: a pie chart of done versus left tasks with the done share as its centre
 * text, and a horizontal bar chart of completed and remaining tasks per category. Tasks are stored
 * through the tasks DAO on the list the app made at start, in seeded categories looked up by name,
 * and the charts must update from the database with no action on the screen. Helpers read chart
 * data back as strings, pie slices as label and whole count and bar values through the set's own
 * formatter. The window is drawn into a bitmap, saved to target/analysis.png, and its pixels are
 * scanned for both chart colours.
 */
package quavono.products.listmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.tasks.Task;
import quavono.products.listmaster.fragments.analysis.AnalysisFragment;

/**
 * Native graphics make View.draw rasterize real pixels into the bitmap, which the colour checks
 * rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalysisTest extends AppTest {

    @Test
    public void analysisShowsDoneVersusLeftPieAndBarsPerCategory() throws Exception {
        MainActivity activity = launch();
        int list = todayList();
        // This task is kept so the test can later tick it through an update on the DAO.
        Task open = store(list, "Do Now", "call the bank", false);
        store(list, "Do Now", "pay rent", true);
        store(list, "Plan", "plan the trip", true);
        store(list, "Plan", "book hotel", true);
        store(list, "Shopping", "milk", false);
        store(list, "Shopping", "bread", false);

        AnalysisFragment screen = openAnalysis(activity);
        PieChart pie = screen.binding.pieChart;
        HorizontalBarChart bars = screen.binding.barChart;
        // Three of the six stored tasks are ticked, so the centre text reads 50%.
        waitFor("pie counts", () -> "50% Done".equals(String.valueOf(pie.getCenterText())));
        assertEquals("[Done 3, Left 3]", slices(pie));
        // Ordered by category priority, highest first: Shopping (5), Plan (2), Do Now (1).
        waitFor("bars", () -> bars.getBarData() != null && bars.getBarData().getEntryCount() == 6);
        // Per category in chart order: Shopping has 0 done and 2 open, Plan 2 done and 0 open, Do
        // Now 1 done and 1 open.
        assertEquals("Completed [0, 2, 1]", barSet(bars, "Completed"));
        assertEquals("Remaining [2, 0, 1]", barSet(bars, "Remaining"));
        List<String> labels = new ArrayList<>();
        // The x axis formatter turns each bar index 0 to 2 into its category name.
        for (int i = 0; i < 3; i++) {
            labels.add(bars.getXAxis().getValueFormatter().getFormattedValue(i));
        }
        assertEquals("[Shopping, Plan, Do Now]", labels.toString());

        // Ticking a task on another screen's behalf updates both charts from the database.
        run(c -> repository().taskDao.updateTask(Task.copyWith(open, null, true, 0, 4 | 32), c));
        // Four of six done is 66.7%, shown as 66%, and Do Now moves from 1 to 2 completed and from
        // 1 to 0 remaining.
        waitFor("pie after tick", () -> "66% Done".equals(String.valueOf(pie.getCenterText())));
        waitFor("bars after tick", () -> barSet(bars, "Completed").equals("Completed [0, 2, 2]"));
        assertEquals("Remaining [2, 0, 0]", barSet(bars, "Remaining"));

        // The decor view is drawn so that the pixel coordinates match each chart's location in the
        // window.
        Bitmap drawing = draw(activity.getWindow().getDecorView(), "target/analysis.png");
        // The match is exact on the full ARGB value, so only pixels filled in exactly this colour
        // count.
        assertTrue("pie and bars drawn in blue", contains(drawing, Color.rgb(0, 128, 255), pie, bars));
        assertTrue("pie and bars drawn in orange", contains(drawing, Color.rgb(255, 128, 0), pie, bars));
    }

    @Test
    public void percentageStartsAtZeroWithoutTasksDropsTheEmptyLeftSliceAndTruncates() throws Exception {
        MainActivity activity = launch();
        int list = todayList();
        AnalysisFragment screen = openAnalysis(activity);
        PieChart pie = screen.binding.pieChart;
        // With no tasks the share is 0% and the pie holds only a Done slice of 0, without a Left
        // slice.
        waitFor("empty pie", () -> "0% Done".equals(String.valueOf(pie.getCenterText())));
        assertEquals("[Done 0]", slices(pie));

        store(list, "Task", "done one", true);
        store(list, "Task", "done two", true);
        // With every task done the Left slice of 0 is dropped again, leaving [Done 2].
        waitFor("all done", () -> "[Done 2]".equals(slices(pie)));
        assertEquals("100% Done", String.valueOf(pie.getCenterText()));

        store(list, "Task", "left one", false);
        // 2 of 3 is 66.7 %: the share is cut to a whole percent, not rounded.
        waitFor("two of three", () -> "66% Done".equals(String.valueOf(pie.getCenterText())));
        assertEquals("[Done 2, Left 1]", slices(pie));
    }

    /**
     * Switches tab and returns the fragment only once it is the resumed nav destination, so its
     * binding is ready to read.
     */
    private AnalysisFragment openAnalysis(MainActivity activity) {
        activity.bottomNavigationView.findViewById(R.id.analysisFragment).performClick();
        waitFor("analysis screen", () -> currentScreen(activity) instanceof AnalysisFragment
                && currentScreen(activity).isResumed());
        return (AnalysisFragment) currentScreen(activity);
    }

    /** The id of the date list the Today screen made at start. */
    private int todayList() {
        // Waits for the list made at start and all six seeded categories; this count returns the
        // number of rows, unlike the inherited count that reads a column value.
        waitFor("today list and categories", () -> count("select id from task_lists") > 0
                && count("select id from categories") == 6);
        // The lowest id is taken as the list made at start.
        return (int) number("select id from task_lists order by id limit 1");
    }

    /** Stores a task through the tasks DAO, as the app's add-task job does. */
    private Task store(int list, String category, String name, boolean ticked) throws Exception {
        // number asserts a row exists, so a category name that is not seeded fails the test here.
        int categoryId = (int) number("select id from categories where name = '" + category + "'");
        Task task = new Task(0, list, name, System.currentTimeMillis(), ticked, categoryId);
        // run blocks until the suspending insert ends; its result is the new row id as a Long.
        long id = (Long) run(c -> repository().taskDao.insertTask(task, c));
        // The returned Task carries the stored id, so a later updateTask addresses the stored row.
        return new Task((int) id, list, name, task.dateTime, ticked, categoryId);
    }

    /**
     * Adapts a one-argument suspending call to await's two-argument form by ignoring the coroutine
     * scope.
     */
    private static Object run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> call)
            throws Exception {
        return await((scope, c) -> call.invoke(c));
    }

    /**
     * Returns how many rows the query yields, not the value of any column.
     */
    private int count(String sql) {
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query(sql)) {
            return cursor.getCount();
        }
    }

    /**
     * Asserts that the query yields a row and returns its first column as a long.
     */
    private long number(String sql) {
        try (Cursor cursor = database().getOpenHelper().getReadableDatabase().query(sql)) {
            assertTrue(sql, cursor.moveToFirst());
            return cursor.getLong(0);
        }
    }

    /**
     * Each slice becomes its label and its value cut to an int, e.g. "Done 3".
     */
    private static String slices(PieChart pie) {
        PieDataSet set = pie.getData().getDataSetByIndex(0);
        List<String> slices = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            slices.add(set.getEntryForIndex(i).getLabel() + " " + (int) set.getEntryForIndex(i).getY());
        }
        return slices.toString();
    }

    /** A bar set's label and its values, each written by the set's own value formatter. */
    private static String barSet(HorizontalBarChart bars, String label) {
        BarData data = bars.getBarData();
        for (BarDataSet set : data.getDataSets()) {
            if (set.getLabel().equals(label)) {
                List<String> values = new ArrayList<>();
                for (int i = 0; i < set.getEntryCount(); i++) {
                    // Each value goes through the set's own formatter, so the strings match what
                    // the chart would print.
                    values.add(set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY()));
                }
                return label + " " + values;
            }
        }
        // A missing set yields a string rather than throwing, so the assertion message shows which
        // label was absent.
        return label + " missing";
    }

    /**
     * The bitmap takes the view's laid-out size, so the view must already be measured;
     * Bitmap.createBitmap rejects a zero width or height.
     */
    private static Bitmap draw(View window, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // PNG is lossless, so the quality argument has no effect on the saved file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }

    /** Whether the colour appears inside each of the views on the drawing. */
    private static boolean contains(Bitmap drawing, int color, View... views) {
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            boolean found = false;
            // Scans the view's rectangle in window coordinates row by row, and both loops stop at
            // the first matching pixel.
            for (int y = at[1]; y < at[1] + view.getHeight() && !found; y++) {
                for (int x = at[0]; x < at[0] + view.getWidth() && !found; x++) {
                    found = drawing.getPixel(x, y) == color;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
