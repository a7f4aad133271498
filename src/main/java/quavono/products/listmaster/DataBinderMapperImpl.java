/*
 * Maps Android layout resource ids and root view tags to the binding classes in app.view.binding,
 * so the data-binding runtime can build a binding for an inflated layout. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 16, which selects a
 * switch case; that case checks the root view's tag string before constructing the binding. For
 * four layouts the case also maps child views by slot index with AppViewDataBinding.mapBindings,
 * clears tags and requests a first rebind before returning. LAYOUT_ID_BY_TAG runs the other way,
 * from tag string to layout id, for getLayoutId. Unknown layouts yield null or 0 rather than an
 * exception.
 */
package quavono.products.listmaster;

import app.view.binding.CategoryListBindingImpl;
import app.view.binding.CategoryListLayoutBindingImpl;
import app.view.binding.SliderInputBindingImpl;
import app.view.binding.InputFormBindingImpl;
import app.view.binding.SearchToolbarBindingImpl;
import app.view.binding.RecyclerListBindingImpl;
import app.view.binding.LottieListBindingImpl;
import app.view.binding.ChartsBindingImpl;
import app.view.binding.RecyclerBindingImpl;
import app.view.binding.FabListBinding;
import app.view.binding.FullDetailBinding;
import app.view.binding.RecyclerSimpleBinding;
import app.view.binding.DividerListBinding;
import app.view.binding.ToolbarEditBinding;
import app.view.binding.FabRecyclerSimpleBinding;
import app.view.binding.LargeFormBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.view.binding.AppViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import quavono.products.listmaster.custom_views.ExpandableCategoriesView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; the two static tables are filled once when the class loads. Both tables
 * list the same 16 layouts, and each tag string there has to match the string tested in the
 * matching switch case, or a layout resolved by tag will fail its tag check.
 */
@SuppressWarnings("all")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_DIALOGBOXSETALARMDURATION = 1;

  private static final int LAYOUT_DIALOGBOXSETREADALOUDTEXT = 2;

  private static final int LAYOUT_FRAGMENTADDNEWCATEGORY = 3;

  private static final int LAYOUT_FRAGMENTALARMS = 4;

  private static final int LAYOUT_FRAGMENTALARMSTICKLIST = 5;

  private static final int LAYOUT_FRAGMENTANALYSIS = 6;

  private static final int LAYOUT_FRAGMENTARCHIVED = 7;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 8;

  private static final int LAYOUT_FRAGMENTCATEGORYTICKLIST = 9;

  private static final int LAYOUT_FRAGMENTDAYS = 10;

  private static final int LAYOUT_FRAGMENTDRAWER = 11;

  private static final int LAYOUT_FRAGMENTEDITCATEGORY = 12;

  private static final int LAYOUT_FRAGMENTLISTS = 13;

  private static final int LAYOUT_FRAGMENTSHOPPINGLIST = 14;

  private static final int LAYOUT_FRAGMENTTICKLIST = 15;

  private static final int LAYOUT_FRAGMENTTODAY = 16;

  /**
   * Keyed by R.layout id and valued by the local id constants above; the capacity of 16 matches
   * the 16 puts in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // A layout added here also needs a case in the getDataBinder switch and a tag in
    // LAYOUT_ID_BY_TAG; without the case, getDataBinder leaves the switch and returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_box_set_alarm_duration, LAYOUT_DIALOGBOXSETALARMDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_box_set_read_aloud_text, LAYOUT_DIALOGBOXSETREADALOUDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_category, LAYOUT_FRAGMENTADDNEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarms, LAYOUT_FRAGMENTALARMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarms_tick_list, LAYOUT_FRAGMENTALARMSTICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analysis, LAYOUT_FRAGMENTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archived, LAYOUT_FRAGMENTARCHIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_tick_list, LAYOUT_FRAGMENTCATEGORYTICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_days, LAYOUT_FRAGMENTDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drawer, LAYOUT_FRAGMENTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_category, LAYOUT_FRAGMENTEDITCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lists, LAYOUT_FRAGMENTLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_list, LAYOUT_FRAGMENTSHOPPINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tick_list, LAYOUT_FRAGMENTTICKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today, LAYOUT_FRAGMENTTODAY);
  }

  /**
   * No layout uses the bindings of another module, so there is no dependency.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 only pre-sizes the backing array; the list returned is empty.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    return result;
  }

  /**
   * Returns null for a layout id absent from the lookup, throws RuntimeException when the root
   * view has no tag, and throws IllegalArgumentException when the tag is not the expected string
   * for that layout. Example: R.layout.fragment_days maps to local id 10, so the tag must equal
   * "layout/fragment_days_0" and the view is wrapped in a RecyclerSimpleBinding.
   */
  @Override
  public final AppViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not in the table, so no tag is read and control goes straight to the
    // final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once before the switch, so every known layout reports a missing tag with the same
      // exception type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGBOXSETALARMDURATION: {
          // String.equals returns false for a tag that is not a String, so a non-String tag with
          // the same text still reaches the IllegalArgumentException below.
          if ("layout/dialog_box_set_alarm_duration_0".equals(tag)) {
            // This case and the next ten pass only the root view to the binding's constructor; no
            // child views are mapped in this method for them.
            return new SliderInputBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_box_set_alarm_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOXSETREADALOUDTEXT: {
          if ("layout/dialog_box_set_read_aloud_text_0".equals(tag)) {
            return new InputFormBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for dialog_box_set_read_aloud_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWCATEGORY: {
          if ("layout/fragment_add_new_category_0".equals(tag)) {
            return new SearchToolbarBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMS: {
          if ("layout/fragment_alarms_0".equals(tag)) {
            return new RecyclerListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMSTICKLIST: {
          if ("layout/fragment_alarms_tick_list_0".equals(tag)) {
            return new LottieListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarms_tick_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSIS: {
          if ("layout/fragment_analysis_0".equals(tag)) {
            return new ChartsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVED: {
          if ("layout/fragment_archived_0".equals(tag)) {
            return new RecyclerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_archived is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIES: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FabListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYTICKLIST: {
          if ("layout/fragment_category_tick_list_0".equals(tag)) {
            return new FullDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_tick_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYS: {
          if ("layout/fragment_days_0".equals(tag)) {
            return new RecyclerSimpleBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_days is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWER: {
          if ("layout/fragment_drawer_0".equals(tag)) {
            return new DividerListBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCATEGORY: {
          if ("layout/fragment_edit_category_0".equals(tag)) {
            return new ToolbarEditBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTS: {
          if ("layout/fragment_lists_0".equals(tag)) {
            // Map the bound views, clear the root tag and schedule the first rebind
            Object[] bindings = AppViewDataBinding.mapBindings(view, 3, FabRecyclerSimpleBinding.sViewsWithIds);
            // mapBindings was asked for 3 slots, indexes 0 to 2. Each cast throws
            // ClassCastException if the element at that slot changes type in the layout.
            FloatingActionButton fab = (FloatingActionButton) bindings[2];
            // Slot 1 feeds the RecyclerView argument; slot 0 is the FrameLayout root whose tag is
            // cleared below.
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            FabRecyclerSimpleBinding binding = new FabRecyclerSimpleBinding(view, fab, recyclerView);
            // Every flag bit is set while the tags are being cleared; the value is replaced by 1L
            // before the rebind is requested.
            binding.mDirtyFlags = -1L;
            ((FrameLayout) bindings[0]).setTag(null);
            // Called with the same root view whose tag was checked at the top of the method, after
            // the child tag has been cleared.
            binding.setRootTag(view);
            // The write the rebind depends on is made while holding the binding's monitor, so a
            // thread that later locks the same binding sees 1L.
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            // Requested only after the flags hold 1L, so the first pass starts from that value and
            // not from -1L.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGLIST: {
          if ("layout/fragment_shopping_list_0".equals(tag)) {
            // 25 slots, indexes 0 to 24. LargeFormBinding receives only null, the root view and 0,
            // yet each cast below still checks the type at its slot, so changing the type of any
            // of those views in the layout throws ClassCastException here.
            Object[] bindings = AppViewDataBinding.mapBindings(view, 25, LargeFormBinding.sViewsWithIds);
            Button button17 = (Button) bindings[17];
            CheckBox checkBox21 = (CheckBox) bindings[21];
            ImageView imageView19 = (ImageView) bindings[19];
            LinearLayout linearLayout2 = (LinearLayout) bindings[2];
            HorizontalScrollView scrollView = (HorizontalScrollView) bindings[1];
            Button button18 = (Button) bindings[18];
            TextInputEditText editText10 = (TextInputEditText) bindings[10];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            LinearLayout linearLayout3 = (LinearLayout) bindings[3];
            LinearLayout linearLayout5 = (LinearLayout) bindings[5];
            LinearLayout linearLayout7 = (LinearLayout) bindings[7];
            LinearLayout linearLayout8 = (LinearLayout) bindings[8];
            LinearLayout linearLayout6 = (LinearLayout) bindings[6];
            TextInputEditText editText12 = (TextInputEditText) bindings[12];
            TextInputLayout inputLayout11 = (TextInputLayout) bindings[11];
            ImageView imageView24 = (ImageView) bindings[24];
            CheckBox checkBox23 = (CheckBox) bindings[23];
            TextView textView14 = (TextView) bindings[14];
            TextView textView15 = (TextView) bindings[15];
            ImageView imageView22 = (ImageView) bindings[22];
            TextInputLayout inputLayout9 = (TextInputLayout) bindings[9];
            TextView textView20 = (TextView) bindings[20];
            Slider slider = (Slider) bindings[16];
            TextView textView13 = (TextView) bindings[13];
            // Built from the root view alone; none of the views read from bindings are handed to
            // it.
            LargeFormBinding binding = new LargeFormBinding(null, view, 0);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKLIST: {
          if ("layout/fragment_tick_list_0".equals(tag)) {
            // 29 slots, indexes 0 to 28. fragment_today reads the same indexes as the same types
            // from its own viewIdIndex array, so a change to either layout has to be checked against
            // both cases.
            Object[] bindings = AppViewDataBinding.mapBindings(view, 29, CategoryListBindingImpl.viewIdIndex);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
            ExpandableCategoriesView categoriesView = (ExpandableCategoriesView) bindings[1];
            View boundView2 = (View) bindings[2];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[22];
            TextView textView13 = (TextView) bindings[13];
            TextView textView15 = (TextView) bindings[15];
            Button button16 = (Button) bindings[16];
            Button button8 = (Button) bindings[8];
            MaterialCardView cardView = (MaterialCardView) bindings[24];
            RecyclerView recyclerView12 = (RecyclerView) bindings[12];
            RecyclerView recyclerView17 = (RecyclerView) bindings[17];
            Button button9 = (Button) bindings[9];
            EditText editText = (EditText) bindings[26];
            TextView textView21 = (TextView) bindings[21];
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) bindings[6];
            ProgressBar progressBar = (ProgressBar) bindings[10];
            ImageView imageView27 = (ImageView) bindings[27];
            View boundView3 = (View) bindings[3];
            LottieAnimationView lottieView = (LottieAnimationView) bindings[28];
            ScrollView scrollView = (ScrollView) bindings[11];
            ImageView imageView25 = (ImageView) bindings[25];
            FloatingActionButton fab = (FloatingActionButton) bindings[23];
            Button button7 = (Button) bindings[7];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[5];
            TextView textView19 = (TextView) bindings[19];
            TextView textView20 = (TextView) bindings[20];
            TextView textView14 = (TextView) bindings[14];
            View boundView18 = (View) bindings[18];
            // Of the 28 child slots cast above, 16 are passed to the constructor along with the
            // root view; the rest are only type-checked by their casts.
            CategoryListBindingImpl binding = new CategoryListBindingImpl(view, categoriesView, boundView2, textView13,
                textView15, button16, recyclerView12, recyclerView17, editText, progressBar, imageView27,
                boundView3, lottieView, imageView25, fab, toolbar, textView14);
            // This binding and the fragment_today one keep their flags in dirtyFlags rather than
            // mDirtyFlags, but follow the same order: -1L, clear tags, set root tag, 1L under the
            // lock, then rebind.
            binding.dirtyFlags = -1L;
            // Clears the tag of the view held in the binding's categoriesView field, then the root
            // FrameLayout's tag on the next line, before setRootTag runs.
            binding.categoriesView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tick_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAY: {
          if ("layout/fragment_today_0".equals(tag)) {
            // Same slot count, indexes and cast types as fragment_tick_list, but indexed by
            // CategoryListLayoutBindingImpl.viewIdIndex and built as a
            // CategoryListLayoutBindingImpl.
            Object[] bindings = AppViewDataBinding.mapBindings(view, 29, CategoryListLayoutBindingImpl.viewIdIndex);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
            ExpandableCategoriesView categoriesView = (ExpandableCategoriesView) bindings[1];
            View boundView2 = (View) bindings[2];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[22];
            TextView textView13 = (TextView) bindings[13];
            TextView textView15 = (TextView) bindings[15];
            Button button16 = (Button) bindings[16];
            Button button8 = (Button) bindings[8];
            MaterialCardView cardView = (MaterialCardView) bindings[24];
            RecyclerView recyclerView12 = (RecyclerView) bindings[12];
            RecyclerView recyclerView17 = (RecyclerView) bindings[17];
            Button button9 = (Button) bindings[9];
            EditText editText = (EditText) bindings[26];
            TextView textView21 = (TextView) bindings[21];
            MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) bindings[6];
            ProgressBar progressBar = (ProgressBar) bindings[10];
            ImageView imageView27 = (ImageView) bindings[27];
            View boundView3 = (View) bindings[3];
            LottieAnimationView lottieView = (LottieAnimationView) bindings[28];
            ScrollView scrollView = (ScrollView) bindings[11];
            ImageView imageView25 = (ImageView) bindings[25];
            FloatingActionButton fab = (FloatingActionButton) bindings[23];
            Button button7 = (Button) bindings[7];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[5];
            TextView textView19 = (TextView) bindings[19];
            TextView textView20 = (TextView) bindings[20];
            TextView textView14 = (TextView) bindings[14];
            View boundView18 = (View) bindings[18];
            CategoryListLayoutBindingImpl binding = new CategoryListLayoutBindingImpl(view, categoriesView, boundView2,
                textView13, textView15, button16, recyclerView12, recyclerView17, editText, progressBar,
                imageView27, boundView3, lottieView, imageView25, fab, toolbar, textView14);
            binding.dirtyFlags = -1L;
            // As in fragment_tick_list, the tag is cleared through the binding's own field and
            // then on the root FrameLayout.
            binding.categoriesView.setTag(null);
            ((FrameLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup; each of the 16 cases either returns a
    // binding or throws.
    return null;
  }

  /**
   * For a known layout this only checks that views[0] carries a tag and then returns null, the
   * same as for an unknown layout, so no layout here is built from several root views. An empty
   * array returns null before any lookup; a null array throws NullPointerException at
   * views.length.
   */
  @Override
  public final AppViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The root tag of each known layout, for DataBindingUtil.bind(view).
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(16);

  static {
    // Keys must equal, character for character, the strings tested in getDataBinder; an entry that
    // differs would resolve here but then fail the tag check there.
    LAYOUT_ID_BY_TAG.put("layout/dialog_box_set_alarm_duration_0", R.layout.dialog_box_set_alarm_duration);
    LAYOUT_ID_BY_TAG.put("layout/dialog_box_set_read_aloud_text_0", R.layout.dialog_box_set_read_aloud_text);
    LAYOUT_ID_BY_TAG.put("layout/fragment_add_new_category_0", R.layout.fragment_add_new_category);
    LAYOUT_ID_BY_TAG.put("layout/fragment_alarms_0", R.layout.fragment_alarms);
    LAYOUT_ID_BY_TAG.put("layout/fragment_alarms_tick_list_0", R.layout.fragment_alarms_tick_list);
    LAYOUT_ID_BY_TAG.put("layout/fragment_analysis_0", R.layout.fragment_analysis);
    LAYOUT_ID_BY_TAG.put("layout/fragment_archived_0", R.layout.fragment_archived);
    LAYOUT_ID_BY_TAG.put("layout/fragment_categories_0", R.layout.fragment_categories);
    LAYOUT_ID_BY_TAG.put("layout/fragment_category_tick_list_0", R.layout.fragment_category_tick_list);
    LAYOUT_ID_BY_TAG.put("layout/fragment_days_0", R.layout.fragment_days);
    LAYOUT_ID_BY_TAG.put("layout/fragment_drawer_0", R.layout.fragment_drawer);
    LAYOUT_ID_BY_TAG.put("layout/fragment_edit_category_0", R.layout.fragment_edit_category);
    LAYOUT_ID_BY_TAG.put("layout/fragment_lists_0", R.layout.fragment_lists);
    LAYOUT_ID_BY_TAG.put("layout/fragment_shopping_list_0", R.layout.fragment_shopping_list);
    LAYOUT_ID_BY_TAG.put("layout/fragment_tick_list_0", R.layout.fragment_tick_list);
    LAYOUT_ID_BY_TAG.put("layout/fragment_today_0", R.layout.fragment_today);
  }

  /**
   * Returns 0 both for a null tag and for a tag not in the table, so callers cannot tell those
   * apart; a found Integer is unboxed, e.g. "layout/fragment_today_0" gives
   * R.layout.fragment_today.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The layouts declare no variables, so the only BR id is 0, "_all".
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Any id other than 0, including a negative one, yields null.
    return localId == 0 ? "_all" : null;
  }
}
