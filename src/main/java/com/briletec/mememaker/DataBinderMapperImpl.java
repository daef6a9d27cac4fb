/*
 * Turns Android layout resource ids into data binding objects for this module's 46 layouts. A
 * static SparseIntArray, filled once at class load, maps each R.layout id to a local constant from
 * 1 to 46. Both getDataBinder overloads read that table, check the root view's tag against the
 * exact string expected for that layout, and construct the matching binding class. Unknown layout
 * ids give null, while a known layout with a missing or wrong tag throws. collectDependencies
 * supplies two further mappers, getLayoutId maps a tag string back to a layout id through
 * LayoutIdLookup, and convertBrIdToString reads names from DataBindingKeys.KEYS.
 */
package com.briletec.mememaker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briletec.mememaker.databinding.ActivityCropBindingImpl;
import com.briletec.mememaker.databinding.ActivityDownloadFontsBindingImpl;
import com.briletec.mememaker.databinding.ActivityEditorBindingImpl;
import com.briletec.mememaker.databinding.ActivityFavouriteBindingImpl;
import com.briletec.mememaker.databinding.ActivityMainBindingImpl;
import com.briletec.mememaker.databinding.ActivityPreviewBindingImpl;
import com.briletec.mememaker.databinding.ActivitySearchBindingImpl;
import com.briletec.mememaker.databinding.ActivitySettingsBindingImpl;
import com.briletec.mememaker.databinding.DialogActionsBindingImpl;
import com.briletec.mememaker.databinding.DialogMemeStructuresBindingImpl;
import com.briletec.mememaker.databinding.DialogTextBindingImpl;
import com.briletec.mememaker.databinding.EmptyFavirotesDecorationBindingImpl;
import com.briletec.mememaker.databinding.EmptySearchDecorationBindingImpl;
import com.briletec.mememaker.databinding.FragmentContentBindingImpl;
import com.briletec.mememaker.databinding.FragmentMemesBindingImpl;
import com.briletec.mememaker.databinding.FragmentSearchBindingImpl;
import com.briletec.mememaker.databinding.FragmentSearchImageBindingImpl;
import com.briletec.mememaker.databinding.ItemActionBindingImpl;
import com.briletec.mememaker.databinding.ItemAddFontHolderBindingImpl;
import com.briletec.mememaker.databinding.ItemAlignmentBindingImpl;
import com.briletec.mememaker.databinding.ItemAlignmentsBindingImpl;
import com.briletec.mememaker.databinding.ItemCategoryBindingImpl;
import com.briletec.mememaker.databinding.ItemChangeTextSizeBindingImpl;
import com.briletec.mememaker.databinding.ItemColorHolderBindingImpl;
import com.briletec.mememaker.databinding.ItemColorsBindingImpl;
import com.briletec.mememaker.databinding.ItemCropRatioBindingImpl;
import com.briletec.mememaker.databinding.ItemCustomFontHolderBindingImpl;
import com.briletec.mememaker.databinding.ItemFontHolderBindingImpl;
import com.briletec.mememaker.databinding.ItemFontSearchBindingImpl;
import com.briletec.mememaker.databinding.ItemFontsBindingImpl;
import com.briletec.mememaker.databinding.ItemImageStructureBindingImpl;
import com.briletec.mememaker.databinding.ItemLayerEditTextBindingImpl;
import com.briletec.mememaker.databinding.ItemLayerImageViewBindingImpl;
import com.briletec.mememaker.databinding.ItemMemeBindingImpl;
import com.briletec.mememaker.databinding.ItemRecommendationBindingImpl;
import com.briletec.mememaker.databinding.ItemSearchBindingImpl;
import com.briletec.mememaker.databinding.ItemTextSettingsSwitchBindingImpl;
import com.briletec.mememaker.databinding.ItemTextSettingsTypeBindingImpl;
import com.briletec.mememaker.databinding.ItemTextStructureBindingImpl;
import com.briletec.mememaker.databinding.ItemTitleTextBindingImpl;
import com.briletec.mememaker.databinding.ItemToolHolderBindingImpl;
import com.briletec.mememaker.databinding.ItemTransformationBindingImpl;
import com.briletec.mememaker.databinding.LayoutCropperBindingImpl;
import com.briletec.mememaker.databinding.LayoutMemesListBindingImpl;
import com.briletec.mememaker.databinding.PanelEditBindingImpl;
import com.briletec.mememaker.databinding.PanelToolsBindingImpl;

import java.util.ArrayList;
import java.util.List;

import m2.DataBindingKeys;

/**
 * Every override here is final, so a subclass can extend the class but cannot change how tags, ids
 * or dependencies are resolved. The local constants below are used only inside this class; callers
 * pass real R.layout ids and never see them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 and run without gaps to 46 because SparseIntArray.get returns 0 for a
     * key it does not hold, and getDataBinder reads 0 as "not one of these layouts"; a constant of
     * 0 would make its layout unreachable. A new layout needs a new constant here, a put in the
     * static block and a case in getDataBinder, or it will resolve to null.
     */
    private static final int LAYOUT_ACTIVITYCROP = 1;

    private static final int LAYOUT_ACTIVITYDOWNLOADFONTS = 2;

    private static final int LAYOUT_ACTIVITYEDITOR = 3;

    private static final int LAYOUT_ACTIVITYFAVOURITE = 4;

    private static final int LAYOUT_ACTIVITYMAIN = 5;

    private static final int LAYOUT_ACTIVITYPREVIEW = 6;

    private static final int LAYOUT_ACTIVITYSEARCH = 7;

    private static final int LAYOUT_ACTIVITYSETTINGS = 8;

    private static final int LAYOUT_DIALOGACTIONS = 9;

    private static final int LAYOUT_DIALOGMEMESTRUCTURES = 10;

    private static final int LAYOUT_DIALOGTEXT = 11;

    private static final int LAYOUT_EMPTYFAVIROTESDECORATION = 12;

    private static final int LAYOUT_EMPTYSEARCHDECORATION = 13;

    private static final int LAYOUT_FRAGMENTCONTENT = 14;

    private static final int LAYOUT_FRAGMENTMEMES = 15;

    private static final int LAYOUT_FRAGMENTSEARCH = 16;

    private static final int LAYOUT_FRAGMENTSEARCHIMAGE = 17;

    private static final int LAYOUT_ITEMACTION = 18;

    private static final int LAYOUT_ITEMADDFONTHOLDER = 19;

    private static final int LAYOUT_ITEMALIGNMENT = 20;

    private static final int LAYOUT_ITEMALIGNMENTS = 21;

    private static final int LAYOUT_ITEMCATEGORY = 22;

    private static final int LAYOUT_ITEMCHANGETEXTSIZE = 23;

    private static final int LAYOUT_ITEMCOLORHOLDER = 24;

    private static final int LAYOUT_ITEMCOLORS = 25;

    private static final int LAYOUT_ITEMCROPRATIO = 26;

    private static final int LAYOUT_ITEMCUSTOMFONTHOLDER = 27;

    private static final int LAYOUT_ITEMFONTHOLDER = 28;

    private static final int LAYOUT_ITEMFONTSEARCH = 29;

    private static final int LAYOUT_ITEMFONTS = 30;

    private static final int LAYOUT_ITEMIMAGESTRUCTURE = 31;

    /**
     * This constant, LAYOUT_ITEMLAYERIMAGEVIEW, LAYOUT_ITEMSEARCH and
     * LAYOUT_ITEMTEXTSETTINGSSWITCH are the only four whose binding classes are built from a View
     * array, and the only ones the View[] overload of getDataBinder handles.
     */
    private static final int LAYOUT_ITEMLAYEREDITTEXT = 32;

    private static final int LAYOUT_ITEMLAYERIMAGEVIEW = 33;

    private static final int LAYOUT_ITEMMEME = 34;

    private static final int LAYOUT_ITEMRECOMMENDATION = 35;

    private static final int LAYOUT_ITEMSEARCH = 36;

    private static final int LAYOUT_ITEMTEXTSETTINGSSWITCH = 37;

    private static final int LAYOUT_ITEMTEXTSETTINGSTYPE = 38;

    private static final int LAYOUT_ITEMTEXTSTRUCTURE = 39;

    private static final int LAYOUT_ITEMTITLETEXT = 40;

    private static final int LAYOUT_ITEMTOOLHOLDER = 41;

    private static final int LAYOUT_ITEMTRANSFORMATION = 42;

    private static final int LAYOUT_LAYOUTCROPPER = 43;

    private static final int LAYOUT_LAYOUTMEMESLIST = 44;

    private static final int LAYOUT_PANELEDIT = 45;

    /**
     * The highest constant, 46, equals the initial capacity given to the lookup table, so filling
     * it needs no resize.
     */
    private static final int LAYOUT_PANELTOOLS = 46;

    /**
     * Keys are R.layout resource ids, which are large arbitrary ints, and values are the local
     * constants above, so a sparse int-to-int map is used instead of an array indexed by resource
     * id. It is public, so other classes can read it, and anything put into it also changes which
     * ids getDataBinder recognises.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

    static {
        // Each put pairs one resource id with one local constant; for example
        // R.layout.activity_crop maps to 1 and R.layout.panel_tools to 46. If two resource ids
        // were the same int, the later put would replace the earlier value, since a SparseIntArray
        // holds one value per key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_fonts, LAYOUT_ACTIVITYDOWNLOADFONTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editor, LAYOUT_ACTIVITYEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite, LAYOUT_ACTIVITYFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_actions, LAYOUT_DIALOGACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meme_structures, LAYOUT_DIALOGMEMESTRUCTURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text, LAYOUT_DIALOGTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_favirotes_decoration, LAYOUT_EMPTYFAVIROTESDECORATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_search_decoration, LAYOUT_EMPTYSEARCHDECORATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memes, LAYOUT_FRAGMENTMEMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_image, LAYOUT_FRAGMENTSEARCHIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action, LAYOUT_ITEMACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_font_holder, LAYOUT_ITEMADDFONTHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alignment, LAYOUT_ITEMALIGNMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alignments, LAYOUT_ITEMALIGNMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_text_size, LAYOUT_ITEMCHANGETEXTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_holder, LAYOUT_ITEMCOLORHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_colors, LAYOUT_ITEMCOLORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crop_ratio, LAYOUT_ITEMCROPRATIO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_font_holder, LAYOUT_ITEMCUSTOMFONTHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_holder, LAYOUT_ITEMFONTHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font_search, LAYOUT_ITEMFONTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fonts, LAYOUT_ITEMFONTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_structure, LAYOUT_ITEMIMAGESTRUCTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_edit_text, LAYOUT_ITEMLAYEREDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layer_image_view, LAYOUT_ITEMLAYERIMAGEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meme, LAYOUT_ITEMMEME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommendation, LAYOUT_ITEMRECOMMENDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_settings_switch, LAYOUT_ITEMTEXTSETTINGSSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_settings_type, LAYOUT_ITEMTEXTSETTINGSTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_structure, LAYOUT_ITEMTEXTSTRUCTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_text, LAYOUT_ITEMTITLETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_holder, LAYOUT_ITEMTOOLHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transformation, LAYOUT_ITEMTRANSFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cropper, LAYOUT_LAYOUTCROPPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_memes_list, LAYOUT_LAYOUTMEMESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_edit, LAYOUT_PANELEDIT);
        // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
        // sorted and finds them by binary search whatever order they were inserted in.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_tools, LAYOUT_PANELTOOLS);
    }

    /**
     * Returns a new list on every call, holding new instances of the androidx base adapters mapper
     * first and the com.briletec.binding mapper second. The capacity of 2 matches the two adds, so
     * the list never grows.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The mapper for the com.briletec.binding module. It shares the fully qualified
        // simple name DataBinderMapperImpl, so it is written out in full instead of imported.
        result.add(new com.briletec.binding.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one root view in three stages: layoutId to local constant, a presence check on the
     * tag, then a per-layout string comparison. For example, R.layout.item_meme gives 34; a view
     * tagged "layout/item_meme_0" yields a new ItemMemeBindingImpl, a view tagged any other string
     * throws IllegalArgumentException, and an untagged view throws RuntimeException. A layoutId
     * absent from the table returns null without reading the tag, so even an untagged or null view
     * goes unchecked in that case.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the table has no entry for layoutId; every stored value is at least 1, so
        // this test cannot reject a known layout.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The null check comes before the switch so that every known layout reports a missing
            // tag with the same RuntimeException rather than its own IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch; since each constant from 1 to 46 has a case, control
            // leaves the switch without returning only if the table held a value outside that
            // range, and the method then returns null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCROP: {
                    // The literal is the receiver of equals, so a tag of another type, such as a
                    // non-String object, just fails the comparison and reaches the throw instead
                    // of causing a cast error. The match is exact: a tag that differs only in its
                    // trailing number is rejected.
                    if ("layout/activity_crop_0".equals(tag)) {
                        return new ActivityCropBindingImpl(component, view);
                    }
                    // The message concatenates the tag, so the received value's toString appears
                    // in the exception.
                    throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDOWNLOADFONTS: {
                    if ("layout/activity_download_fonts_0".equals(tag)) {
                        return new ActivityDownloadFontsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_download_fonts is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITOR: {
                    if ("layout/activity_editor_0".equals(tag)) {
                        return new ActivityEditorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFAVOURITE: {
                    if ("layout/activity_favourite_0".equals(tag)) {
                        return new ActivityFavouriteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_favourite is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREVIEW: {
                    if ("layout/activity_preview_0".equals(tag)) {
                        return new ActivityPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACTIONS: {
                    if ("layout/dialog_actions_0".equals(tag)) {
                        return new DialogActionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_actions is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGMEMESTRUCTURES: {
                    if ("layout/dialog_meme_structures_0".equals(tag)) {
                        return new DialogMemeStructuresBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_meme_structures is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTEXT: {
                    if ("layout/dialog_text_0".equals(tag)) {
                        return new DialogTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_text is invalid. Received: " + tag);
                }
                // The tag literal, the resource name in the static block and the binding class all
                // use the same spelling of this layout name; renaming any one of them without the
                // others breaks this case.
                case  LAYOUT_EMPTYFAVIROTESDECORATION: {
                    if ("layout/empty_favirotes_decoration_0".equals(tag)) {
                        return new EmptyFavirotesDecorationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_favirotes_decoration is invalid. Received: " + tag);
                }
                case  LAYOUT_EMPTYSEARCHDECORATION: {
                    if ("layout/empty_search_decoration_0".equals(tag)) {
                        return new EmptySearchDecorationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_search_decoration is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTENT: {
                    if ("layout/fragment_content_0".equals(tag)) {
                        return new FragmentContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMEMES: {
                    if ("layout/fragment_memes_0".equals(tag)) {
                        return new FragmentMemesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_memes is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCHIMAGE: {
                    if ("layout/fragment_search_image_0".equals(tag)) {
                        return new FragmentSearchImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMACTION: {
                    if ("layout/item_action_0".equals(tag)) {
                        return new ItemActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_action is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADDFONTHOLDER: {
                    if ("layout/item_add_font_holder_0".equals(tag)) {
                        return new ItemAddFontHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_add_font_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALIGNMENT: {
                    if ("layout/item_alignment_0".equals(tag)) {
                        return new ItemAlignmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_alignment is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMALIGNMENTS: {
                    if ("layout/item_alignments_0".equals(tag)) {
                        return new ItemAlignmentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_alignments is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORY: {
                    if ("layout/item_category_0".equals(tag)) {
                        return new ItemCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHANGETEXTSIZE: {
                    if ("layout/item_change_text_size_0".equals(tag)) {
                        return new ItemChangeTextSizeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_change_text_size is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLORHOLDER: {
                    if ("layout/item_color_holder_0".equals(tag)) {
                        return new ItemColorHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCOLORS: {
                    if ("layout/item_colors_0".equals(tag)) {
                        return new ItemColorsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_colors is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCROPRATIO: {
                    if ("layout/item_crop_ratio_0".equals(tag)) {
                        return new ItemCropRatioBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_crop_ratio is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCUSTOMFONTHOLDER: {
                    if ("layout/item_custom_font_holder_0".equals(tag)) {
                        return new ItemCustomFontHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_custom_font_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFONTHOLDER: {
                    if ("layout/item_font_holder_0".equals(tag)) {
                        return new ItemFontHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_font_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFONTSEARCH: {
                    if ("layout/item_font_search_0".equals(tag)) {
                        return new ItemFontSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_font_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFONTS: {
                    if ("layout/item_fonts_0".equals(tag)) {
                        return new ItemFontsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_fonts is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGESTRUCTURE: {
                    if ("layout/item_image_structure_0".equals(tag)) {
                        return new ItemImageStructureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_structure is invalid. Received: " + tag);
                }
                // The binding class for this layout takes a View array, so the single root view is
                // wrapped in a one-element array; the same wrapping appears for
                // item_layer_image_view, item_search and item_text_settings_switch below.
                case  LAYOUT_ITEMLAYEREDITTEXT: {
                    if ("layout/item_layer_edit_text_0".equals(tag)) {
                        return new ItemLayerEditTextBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_layer_edit_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLAYERIMAGEVIEW: {
                    if ("layout/item_layer_image_view_0".equals(tag)) {
                        return new ItemLayerImageViewBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_layer_image_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMEME: {
                    if ("layout/item_meme_0".equals(tag)) {
                        return new ItemMemeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_meme is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMRECOMMENDATION: {
                    if ("layout/item_recommendation_0".equals(tag)) {
                        return new ItemRecommendationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCH: {
                    if ("layout/item_search_0".equals(tag)) {
                        return new ItemSearchBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTSETTINGSSWITCH: {
                    if ("layout/item_text_settings_switch_0".equals(tag)) {
                        return new ItemTextSettingsSwitchBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for item_text_settings_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTSETTINGSTYPE: {
                    if ("layout/item_text_settings_type_0".equals(tag)) {
                        return new ItemTextSettingsTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_settings_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTSTRUCTURE: {
                    if ("layout/item_text_structure_0".equals(tag)) {
                        return new ItemTextStructureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_structure is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTITLETEXT: {
                    if ("layout/item_title_text_0".equals(tag)) {
                        return new ItemTitleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_title_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTOOLHOLDER: {
                    if ("layout/item_tool_holder_0".equals(tag)) {
                        return new ItemToolHolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tool_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRANSFORMATION: {
                    if ("layout/item_transformation_0".equals(tag)) {
                        return new ItemTransformationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_transformation is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCROPPER: {
                    if ("layout/layout_cropper_0".equals(tag)) {
                        return new LayoutCropperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_cropper is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTMEMESLIST: {
                    if ("layout/layout_memes_list_0".equals(tag)) {
                        return new LayoutMemesListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_memes_list is invalid. Received: " + tag);
                }
                case  LAYOUT_PANELEDIT: {
                    if ("layout/panel_edit_0".equals(tag)) {
                        return new PanelEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for panel_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_PANELTOOLS: {
                    if ("layout/panel_tools_0".equals(tag)) {
                        return new PanelToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for panel_tools is invalid. Received: " + tag);
                }
            }
        }
        // Reached when layoutId is not in the table, or maps to a value no case handles, meaning
        // this mapper does not build a binding for that layout.
        return null;
    }

    /**
     * Maps a tag string to a layout id, the reverse of the check getDataBinder makes. A null tag
     * returns 0 at once, before the map is read, and a tag with no entry also gives 0, so callers
     * get 0 for a null tag and for an unknown one alike.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The cast requires every value in LayoutIdLookup.layoutIdMap to be an Integer. A missing
        // key yields null, which is turned into 0 below.
        Integer tmpVal = (Integer) LayoutIdLookup.layoutIdMap.get(tag);
        // Returning tmpVal directly would auto-unbox it, and unboxing null throws
        // NullPointerException; the conditional turns the missing case into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles layouts whose binding takes several root views; only the four layouts listed in the
     * switch are built here. A layoutId that is in the table but not among those four, such as
     * R.layout.item_meme mapping to 34, still needs a non-null tag on views[0], then falls out of
     * the switch and returns null rather than throwing. For item_search, a views array whose first
     * element is tagged "layout/item_search_0" produces an ItemSearchBindingImpl that receives the
     * whole array.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot throw ArrayIndexOutOfBoundsException; a null
        // or empty array returns null even for a known layout.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read and compared; the remaining views go to the
            // binding constructor unchecked, and a null first element would throw
            // NullPointerException here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Four cases against forty-six local constants; the other forty-two fall through to
            // the final return.
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMLAYEREDITTEXT: {
                    if ("layout/item_layer_edit_text_0".equals(tag)) {
                        // The whole array, not just views[0], goes to the constructor; the
                        // single-view overload builds this same class from a one-element array.
                        return new ItemLayerEditTextBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_layer_edit_text is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLAYERIMAGEVIEW: {
                    if ("layout/item_layer_image_view_0".equals(tag)) {
                        return new ItemLayerImageViewBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_layer_image_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCH: {
                    if ("layout/item_search_0".equals(tag)) {
                        return new ItemSearchBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTEXTSETTINGSSWITCH: {
                    if ("layout/item_text_settings_switch_0".equals(tag)) {
                        return new ItemTextSettingsSwitchBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for item_text_settings_switch is invalid. Received: " + tag);
                }
            }
        }
        // Also reached for ids missing from the table, the same result as for the forty-two
        // layouts this overload does not build.
        return null;
    }

    /**
     * Unlike the other lookups it does not touch INTERNAL_LAYOUT_ID_LOOKUP; localId is handed to
     * DataBindingKeys.KEYS as the key with no range check in this method.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The cast requires every value in DataBindingKeys.KEYS to be a String. The value is
        // returned unchanged, so an id with no entry gives the caller whatever the lookup yields
        // for it.
        String tmpVal = (String) DataBindingKeys.KEYS.get(localId);
        return tmpVal;
    }
}
