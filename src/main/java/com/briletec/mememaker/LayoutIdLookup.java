/*
 * Maps string keys of the form "layout/<name>_0" to the integer layout resource ids in R.layout,
 * filled once in a static initialiser when the class is first loaded. The class is abstract and
 * has no instances, so the map is its only state and is read statically.
 */
package com.briletec.mememaker;

import java.util.HashMap;

public abstract class LayoutIdLookup {

  /**
   * Capacity 46 matches the 46 entries: HashMap rounds it up to a table of 64 with a resize
   * threshold of 48 (64 × 0.75), so filling the map never triggers a rehash. A missing key yields
   * null from get(), which throws NullPointerException if unboxed into an int.
   */
  public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(46);

  static {

    // Keys must match exactly, including the "layout/" prefix and the "_0" suffix. For example,
    // "layout/activity_crop_0" gives R.layout.activity_crop, while "activity_crop" or
    // "layout/activity_crop" finds nothing.
    layoutIdMap.put("layout/activity_crop_0", com.briletec.mememaker.R.layout.activity_crop);
    layoutIdMap.put("layout/activity_download_fonts_0", com.briletec.mememaker.R.layout.activity_download_fonts);
    layoutIdMap.put("layout/activity_editor_0", com.briletec.mememaker.R.layout.activity_editor);
    layoutIdMap.put("layout/activity_favourite_0", com.briletec.mememaker.R.layout.activity_favourite);
    layoutIdMap.put("layout/activity_main_0", com.briletec.mememaker.R.layout.activity_main);
    layoutIdMap.put("layout/activity_preview_0", com.briletec.mememaker.R.layout.activity_preview);
    layoutIdMap.put("layout/activity_search_0", com.briletec.mememaker.R.layout.activity_search);
    layoutIdMap.put("layout/activity_settings_0", com.briletec.mememaker.R.layout.activity_settings);
    // Dialog layouts. Each put() replaces any earlier value for the same key, so a duplicated key
    // would keep only the later id.
    layoutIdMap.put("layout/dialog_actions_0", com.briletec.mememaker.R.layout.dialog_actions);
    layoutIdMap.put("layout/dialog_meme_structures_0", com.briletec.mememaker.R.layout.dialog_meme_structures);
    layoutIdMap.put("layout/dialog_text_0", com.briletec.mememaker.R.layout.dialog_text);
    layoutIdMap.put("layout/empty_favirotes_decoration_0", com.briletec.mememaker.R.layout.empty_favirotes_decoration);
    layoutIdMap.put("layout/empty_search_decoration_0", com.briletec.mememaker.R.layout.empty_search_decoration);
    // Fragment layouts start here. Entries are in alphabetical order of layout name, which makes a
    // missing or duplicate layout easier to spot but has no effect on lookup, since HashMap keeps
    // no order.
    layoutIdMap.put("layout/fragment_content_0", com.briletec.mememaker.R.layout.fragment_content);
    layoutIdMap.put("layout/fragment_memes_0", com.briletec.mememaker.R.layout.fragment_memes);
    layoutIdMap.put("layout/fragment_search_0", com.briletec.mememaker.R.layout.fragment_search);
    layoutIdMap.put("layout/fragment_search_image_0", com.briletec.mememaker.R.layout.fragment_search_image);
    // Item layouts, 25 entries from item_action to item_transformation. Adding a layout means
    // adding one put() here, and a 49th entry would make the map resize once.
    layoutIdMap.put("layout/item_action_0", com.briletec.mememaker.R.layout.item_action);
    layoutIdMap.put("layout/item_add_font_holder_0", com.briletec.mememaker.R.layout.item_add_font_holder);
    layoutIdMap.put("layout/item_alignment_0", com.briletec.mememaker.R.layout.item_alignment);
    layoutIdMap.put("layout/item_alignments_0", com.briletec.mememaker.R.layout.item_alignments);
    layoutIdMap.put("layout/item_category_0", com.briletec.mememaker.R.layout.item_category);
    layoutIdMap.put("layout/item_change_text_size_0", com.briletec.mememaker.R.layout.item_change_text_size);
    layoutIdMap.put("layout/item_color_holder_0", com.briletec.mememaker.R.layout.item_color_holder);
    layoutIdMap.put("layout/item_colors_0", com.briletec.mememaker.R.layout.item_colors);
    layoutIdMap.put("layout/item_crop_ratio_0", com.briletec.mememaker.R.layout.item_crop_ratio);
    layoutIdMap.put("layout/item_custom_font_holder_0", com.briletec.mememaker.R.layout.item_custom_font_holder);
    layoutIdMap.put("layout/item_font_holder_0", com.briletec.mememaker.R.layout.item_font_holder);
    layoutIdMap.put("layout/item_font_search_0", com.briletec.mememaker.R.layout.item_font_search);
    layoutIdMap.put("layout/item_fonts_0", com.briletec.mememaker.R.layout.item_fonts);
    layoutIdMap.put("layout/item_image_structure_0", com.briletec.mememaker.R.layout.item_image_structure);
    layoutIdMap.put("layout/item_layer_edit_text_0", com.briletec.mememaker.R.layout.item_layer_edit_text);
    layoutIdMap.put("layout/item_layer_image_view_0", com.briletec.mememaker.R.layout.item_layer_image_view);
    layoutIdMap.put("layout/item_meme_0", com.briletec.mememaker.R.layout.item_meme);
    layoutIdMap.put("layout/item_recommendation_0", com.briletec.mememaker.R.layout.item_recommendation);
    layoutIdMap.put("layout/item_search_0", com.briletec.mememaker.R.layout.item_search);
    layoutIdMap.put("layout/item_text_settings_switch_0", com.briletec.mememaker.R.layout.item_text_settings_switch);
    layoutIdMap.put("layout/item_text_settings_type_0", com.briletec.mememaker.R.layout.item_text_settings_type);
    layoutIdMap.put("layout/item_text_structure_0", com.briletec.mememaker.R.layout.item_text_structure);
    layoutIdMap.put("layout/item_title_text_0", com.briletec.mememaker.R.layout.item_title_text);
    layoutIdMap.put("layout/item_tool_holder_0", com.briletec.mememaker.R.layout.item_tool_holder);
    layoutIdMap.put("layout/item_transformation_0", com.briletec.mememaker.R.layout.item_transformation);
    // The remaining layout and panel entries bring the total to 46.
    layoutIdMap.put("layout/layout_cropper_0", com.briletec.mememaker.R.layout.layout_cropper);
    layoutIdMap.put("layout/layout_memes_list_0", com.briletec.mememaker.R.layout.layout_memes_list);
    layoutIdMap.put("layout/panel_edit_0", com.briletec.mememaker.R.layout.panel_edit);
    layoutIdMap.put("layout/panel_tools_0", com.briletec.mememaker.R.layout.panel_tools);
  }
}
