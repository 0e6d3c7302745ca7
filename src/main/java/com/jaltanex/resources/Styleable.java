/*
 * Pairs of int arrays and int index constants: each array holds the values for one group, and each
 * constant named after that group plus an underscore gives a position in its array. Every array
 * here has exactly one index constant per slot, covering zero to its length minus one, and
 * constants are listed by name, not by index. An index is only meaningful against the array it was
 * numbered for, so reordering, adding or removing an array entry requires renumbering every
 * constant of that group.
 */
package com.jaltanex.resources;

public final class Styleable {
  /**
   * Two entries, so only indices 0 and 1 are valid; buttonBarStyle reads slot 0 and
   * buttonBarButtonStyle slot 1.
   */
  public static final int[] ButtonBarContainerTheme = {
          2130772025,
          2130772026
  };
  public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
  public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
  /**
   * Nine entries, indices 0 through 8, each taken by one of the nine constants below.
   */
  public static final int[] CircleFlowIndicator = {
          2130772005,
          2130772006,
          2130772007,
          2130772008,
          2130772009,
          2130772010,
          2130772011,
          2130772012,
          2130772013
  };
  /**
   * Listed alphabetically, so values jump: activeColor is 0 and activeType 7, while the last slot,
   * 8, belongs to snap.
   */
  public static final int CircleFlowIndicator_activeColor = 0;
  public static final int CircleFlowIndicator_activeType = 7;
  public static final int CircleFlowIndicator_centered = 4;
  public static final int CircleFlowIndicator_fadeOut = 5;
  public static final int CircleFlowIndicator_inactiveColor = 1;
  public static final int CircleFlowIndicator_inactiveType = 6;
  public static final int CircleFlowIndicator_radius = 2;
  public static final int CircleFlowIndicator_snap = 8;
  public static final int CircleFlowIndicator_spacing = 3;
  /**
   * Two entries; border_width reads index 0 and border_color index 1, the reverse of their listing
   * order.
   */
  public static final int[] CircleImageView = {
          2130772027,
          2130772028
  };
  public static final int CircleImageView_border_color = 1;
  public static final int CircleImageView_border_width = 0;
  /**
   * Four entries, indices 0 to 3, matched by the four FlowLayout_ constants further down, after
   * the separate LayoutParams group.
   */
  public static final int[] FlowLayout = {
          2130771983,
          2130771984,
          2130771985,
          2130771986
  };
  /**
   * A separate three-entry group; its indices 0 to 2 address this array, not FlowLayout, although
   * both names share a prefix.
   */
  public static final int[] FlowLayout_LayoutParams = {
          2130771987,
          2130771988,
          2130771989
  };
  public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
  public static final int FlowLayout_LayoutParams_layout_newLine = 0;
  public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
  /**
   * Back to the FlowLayout array: horizontalSpacing 0, verticalSpacing 1, orientation 2, debugDraw
   * 3; a FlowLayout_LayoutParams index must not be used here.
   */
  public static final int FlowLayout_debugDraw = 3;
  public static final int FlowLayout_horizontalSpacing = 0;
  public static final int FlowLayout_orientation = 2;
  public static final int FlowLayout_verticalSpacing = 1;
  /**
   * Eleven entries, indices 0 through 10, one per constant below, each prefixed psts.
   */
  public static final int[] PagerSlidingTabStrip = {
          2130772029,
          2130772030,
          2130772031,
          2130772032,
          2130772033,
          2130772034,
          2130772035,
          2130772036,
          2130772037,
          2130772038,
          2130772039
  };
  /**
   * Example: PagerSlidingTabStrip[PagerSlidingTabStrip_pstsIndicatorColor] is slot 0, the first
   * entry; pstsTextAllCaps, 10, reaches the last.
   */
  public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
  public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
  public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
  public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
  public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
  public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
  public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
  public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
  public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
  public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
  public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
  /**
   * Two entries; roundWidth is index 0 and roundHeight index 1.
   */
  public static final int[] RoundAngleImageView = {
          2130771990,
          2130771991
  };
  public static final int RoundAngleImageView_roundHeight = 1;
  public static final int RoundAngleImageView_roundWidth = 0;
  /**
   * Four entries, indices 0 to 3, for the four example constants below.
   */
  public static final int[] SharePopupGridMenu = {
          2130772040,
          2130772041,
          2130772042,
          2130772043
  };
  public static final int SharePopupGridMenu_exampleColor = 2;
  public static final int SharePopupGridMenu_exampleDimension = 1;
  public static final int SharePopupGridMenu_exampleDrawable = 3;
  public static final int SharePopupGridMenu_exampleString = 0;
  /**
   * Fifteen entries, indices 0 to 14, each claimed by exactly one SlidingMenu_ constant.
   */
  public static final int[] SlidingMenu = {
          2130771968,
          2130771969,
          2130771970,
          2130771971,
          2130771972,
          2130771973,
          2130771974,
          2130771975,
          2130771976,
          2130771977,
          2130771978,
          2130771979,
          2130771980,
          2130771981,
          2130771982
  };
  /**
   * Slot 0 is mode and slot 14 selectorDrawable; the remaining thirteen constants fill slots 1 to
   * 13 between them.
   */
  public static final int SlidingMenu_behindFadeDegree = 12;
  public static final int SlidingMenu_behindFadeEnabled = 11;
  public static final int SlidingMenu_behindOffset = 4;
  public static final int SlidingMenu_behindScrollScale = 6;
  public static final int SlidingMenu_behindWidth = 5;
  public static final int SlidingMenu_mode = 0;
  public static final int SlidingMenu_selectorDrawable = 14;
  public static final int SlidingMenu_selectorEnabled = 13;
  public static final int SlidingMenu_shadowDrawable = 9;
  public static final int SlidingMenu_shadowWidth = 10;
  public static final int SlidingMenu_touchModeAbove = 7;
  public static final int SlidingMenu_touchModeBehind = 8;
  public static final int SlidingMenu_viewAbove = 1;
  public static final int SlidingMenu_viewBehindLeft = 2;
  public static final int SlidingMenu_viewBehindRight = 3;
  /**
   * Twenty-three entries in ascending order; the first twenty-one are indexed by the android_
   * constants and the last two by the group's other two constants.
   */
  public static final int[] StickyListHeadersListView = {
          16842879,
          16842965,
          16842966,
          16842967,
          16842968,
          16842969,
          16842974,
          16842976,
          16842987,
          16843003,
          16843004,
          16843006,
          16843008,
          16843009,
          16843049,
          16843050,
          16843051,
          16843302,
          16843457,
          16843573,
          16843685,
          2130772044,
          2130772045
  };
  /**
   * The android_ constants take indices 0 to 20 with no gaps, for example scrollbarStyle 0 and
   * requiresFadingEdge 20.
   */
  public static final int StickyListHeadersListView_android_cacheColorHint = 13;
  public static final int StickyListHeadersListView_android_choiceMode = 16;
  public static final int StickyListHeadersListView_android_clipToPadding = 8;
  public static final int StickyListHeadersListView_android_divider = 14;
  public static final int StickyListHeadersListView_android_dividerHeight = 15;
  public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
  public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
  public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 19;
  public static final int StickyListHeadersListView_android_fastScrollEnabled = 17;
  public static final int StickyListHeadersListView_android_listSelector = 9;
  public static final int StickyListHeadersListView_android_overScrollMode = 18;
  public static final int StickyListHeadersListView_android_padding = 1;
  public static final int StickyListHeadersListView_android_paddingBottom = 5;
  public static final int StickyListHeadersListView_android_paddingLeft = 2;
  public static final int StickyListHeadersListView_android_paddingRight = 4;
  public static final int StickyListHeadersListView_android_paddingTop = 3;
  public static final int StickyListHeadersListView_android_requiresFadingEdge = 20;
  public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
  public static final int StickyListHeadersListView_android_scrollbars = 6;
  public static final int StickyListHeadersListView_android_scrollingCache = 11;
  public static final int StickyListHeadersListView_android_transcriptMode = 12;
  /**
   * These two take the final slots, 21 and 22; inserting an entry ahead of them would shift both.
   */
  public static final int StickyListHeadersListView_hasStickyHeaders = 21;
  public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 22;
  /**
   * Five entries, indices 0 to 4: background_switch 0, background_act 1, background_inact 2,
   * text_on 3, text_off 4.
   */
  public static final int[] SwitchView = {
          2130772046,
          2130772047,
          2130772048,
          2130772049,
          2130772050
  };
  public static final int SwitchView_background_act = 1;
  public static final int SwitchView_background_inact = 2;
  public static final int SwitchView_background_switch = 0;
  public static final int SwitchView_text_off = 4;
  public static final int SwitchView_text_on = 3;
  /**
   * Eleven entries, indices 0 to 10; titlePadding is 0 and customTypeface the last, 10.
   */
  public static final int[] TitleFlowIndicator = {
          2130772014,
          2130772015,
          2130772016,
          2130772017,
          2130772018,
          2130772019,
          2130772020,
          2130772021,
          2130772022,
          2130772023,
          2130772024
  };
  public static final int TitleFlowIndicator_clipPadding = 1;
  public static final int TitleFlowIndicator_customTypeface = 10;
  public static final int TitleFlowIndicator_footerColor = 8;
  public static final int TitleFlowIndicator_footerLineHeight = 7;
  public static final int TitleFlowIndicator_footerTriangleHeight = 9;
  public static final int TitleFlowIndicator_selectedBold = 3;
  public static final int TitleFlowIndicator_selectedColor = 2;
  public static final int TitleFlowIndicator_selectedSize = 4;
  public static final int TitleFlowIndicator_textColor = 5;
  public static final int TitleFlowIndicator_textSize = 6;
  public static final int TitleFlowIndicator_titlePadding = 0;
  /**
   * A single entry, so ViewFlow_sidebuffer, 0, is the only valid index.
   */
  public static final int[] ViewFlow = {
          2130772004
  };
  public static final int ViewFlow_sidebuffer = 0;
  /**
   * Twelve entries, indices 0 to 11, one per ViewPagerExtensions_ constant.
   */
  public static final int[] ViewPagerExtensions = {
          2130771992,
          2130771993,
          2130771994,
          2130771995,
          2130771996,
          2130771997,
          2130771998,
          2130771999,
          2130772000,
          2130772001,
          2130772002,
          2130772003
  };
  /**
   * fadeOutDelay 0 and fadeOutDuration 1 come first and outsideOffset 11 is last; the four divider
   * constants occupy 7 to 10.
   */
  public static final int ViewPagerExtensions_dividerColor = 7;
  public static final int ViewPagerExtensions_dividerDrawable = 10;
  public static final int ViewPagerExtensions_dividerMarginBottom = 9;
  public static final int ViewPagerExtensions_dividerMarginTop = 8;
  public static final int ViewPagerExtensions_fadeOutDelay = 0;
  public static final int ViewPagerExtensions_fadeOutDuration = 1;
  public static final int ViewPagerExtensions_lineColor = 3;
  public static final int ViewPagerExtensions_lineColorSelected = 4;
  public static final int ViewPagerExtensions_lineHeight = 5;
  public static final int ViewPagerExtensions_lineHeightSelected = 6;
  public static final int ViewPagerExtensions_outsideOffset = 11;
  public static final int ViewPagerExtensions_textColorSelected = 2;
}
