/*
 * Shows a list of titled sections, each expanding to a single child that renders the HTML text
 * stored under that section's title. Group and child rows inflate the same item layout and reuse a
 * recycled view when one is given. The child parses the HTML into spans and swaps each link span
 * for one that opens the in-app browser activity with the link's URL. Text colour follows the
 * saved dark theme label colour when the dark theme is on; otherwise children use a fixed grey.
 */
package app.wallet.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import velnenix.com.flyy.R;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.views.FlyyBrowserActivity;

public class HtmlExpandableAdapter implements ExpandableListAdapter {

	public List<String> groupTitles;
	/**
	 * Keyed by group title, so groups with the same title show the same child text.
	 */
	public HashMap<String, String> childTexts;
	public Context context;

	public HtmlExpandableAdapter(Context context, ExpandableListView view,
			HashMap<String, String> childTexts, List<String> groupTitles) {
		this.context = context;
		this.childTexts = childTexts;
		this.groupTitles = groupTitles;

	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public int getGroupCount() {
		return groupTitles.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has exactly one child, the HTML body for its title.
		return 1;
	}

	@Override
	public Object getGroup(int position) {
		return groupTitles.get(position);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childTexts.get(groupTitles.get(groupPosition));
	}

	@Override
	public long getGroupId(int position) {
		return position;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// With one child per group the child position is always 0, so the id equals the group
		// position.
		return groupPosition + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Inflate only when no recycled view is offered; otherwise the existing row is refilled.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_expandable_list_flyy, parent, false);
		}

		TextView txtView = convertView.findViewById(R.id.text);
		txtView.setTypeface(FlyyHelper.typeface);
		txtView.setText(groupTitles.get(groupPosition));
		if (FlyyHelper.isDarkTheme(context)) {

			FlyyHelper.applyThemeTextColor(
					txtView,
					"_flyy_sp_current_dark_theme_labels_text_color");
		}

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Negative margins pull the title 5 dp outward on both sides while it still fills the row
		// width.
		param.setMargins(FlyyHelper.dp(-5), 0, FlyyHelper.dp(-5), 0);
		txtView.setLayoutParams(param);
		txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_expandable_list_flyy, parent, false);
		}

		TextView txtView = (TextView) convertView.findViewById(R.id.text);
		txtView.setTypeface(FlyyHelper.typeface);
		// The child text is found by group title, not by position in the map.
		String htmlText = childTexts.get(groupTitles.get(groupPosition));
		Spanned spanned = Html.fromHtml(htmlText);
		SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
		// Link spans are collected once before any replacement, so the loop walks a fixed array
		// while it edits the builder.
		URLSpan[] spans =
				strBuilder.getSpans(0, spanned.length(), URLSpan.class);
		for (URLSpan span : spans) {
			replaceUrlSpan(strBuilder, span);
		}
		txtView.setText(strBuilder);
		// Without LinkMovementMethod, taps on the clickable spans would not reach their onClick.
		txtView.setMovementMethod(LinkMovementMethod.getInstance());
		// The dark theme colour is a hex string read from preferences and parsed on each bind.
		if (FlyyHelper.isDarkTheme(context))
			txtView.setTextColor(Color.parseColor(FlyyHelper.getPreference(
					context,
					"_flyy_sp_current_dark_theme_labels_text_color")));
		else
			txtView.setTextColor(Color.parseColor("#757575"));

		return convertView;
	}

	// Replaces a plain URL span with one that opens the link in the in-app browser
	public final void replaceUrlSpan(SpannableStringBuilder strBuilder,
			final URLSpan span) {
		// Range and flags are read before the old span is removed, since a removed span no longer
		// reports its start or end.
		int start = strBuilder.getSpanStart(span);
		int end = strBuilder.getSpanEnd(span);
		int flags = strBuilder.getSpanFlags(span);
		ClickableSpan clickable = new ClickableSpan() {
			public void onClick(View view) {
				Intent intent =
						new Intent(context, FlyyBrowserActivity.class);
				intent.putExtra("url",
						span.getURL());
				context.startActivity(intent);
			}
		};
		// The new span keeps the same range and flags, so the link text looks and sits where it
		// did before.
		strBuilder.setSpan(clickable, start, end, flags);
		strBuilder.removeSpan(span);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Rows are not selectable; interaction happens only through the link spans.
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
	}

	@Override
	public void onGroupCollapsed(int groupPosition) {
	}

	@Override
	public long getCombinedChildId(long groupId, long childId) {
		return 0;
	}

	@Override
	public long getCombinedGroupId(long groupId) {
		return 0;
	}
}
