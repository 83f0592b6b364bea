/*
 * Builds the emoji panel as a ViewPager of GridView pages, each fed by a FaceGridAdapter, with a
 * row of dots that follows the current page. onCreateView loads the recent list from
 * RecentFaceStore and, when it is not empty, puts it on the first page before cutting
 * EmojiHelper's list into pages. A tap goes to the activity, which is cast to EmojiPanelListener
 * in onAttach; a tapped emoji also moves to the front of the recent list, which is then written
 * back to the store.
 */
package com.braratra.creater.smartoffice.tenant.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.braratra.creater.smartoffice.tenant.R;
import com.braratra.creater.smartoffice.tenant.adapter.ViewListPagerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The emoji panel under a text box: pages of 20 emoji plus a delete key, with a dot per page.
 * The recently used emoji come first, on a page of their own. A tap on an emoji or on the delete
 * key goes to the activity, which must implement EmojiPanelListener.
 */
public class FaceFragment extends Fragment implements AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener {

    public interface EmojiPanelListener {
        void onEmojiSelected(EmojiItem emoji);

        void onEmojiDelete();

        void onEmojiPanelClosed();
    }

    /**
     * Emoji per page; FaceGridAdapter adds one cell for the delete key, so a page has 21 cells,
     * which makes three rows of the seven columns set in createPage.
     */
    static final int PAGE_SIZE = 20;
    private static final int MAX_RECENT = PAGE_SIZE;
    private static final String KEY_RECENT = "recent_faces";

    private EmojiPanelListener listener;
    private boolean useSystemDefault;
    private ArrayList<EmojiItem> recentFaces = new ArrayList<EmojiItem>();
    private LinearLayout dotsLayout;

    /**
     * useSystemDefault true shows the characters in the system font; false shows the bundled
     * images.
     */
    public static FaceFragment newInstance(boolean useSystemDefault) {
        FaceFragment fragment = new FaceFragment();
        Bundle args = new Bundle();
        // onCreateView reads the flag back under the same key; with no arguments it falls back to
        // false, which means the bundled images.
        args.putBoolean("useSystemDefault", useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the activity does not implement EmojiPanelListener.
        listener = (EmojiPanelListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face, container, false);
        useSystemDefault = getArguments() != null && getArguments().getBoolean("useSystemDefault");
        loadRecentFaces();

        ArrayList<View> pages = new ArrayList<View>();
        if (!recentFaces.isEmpty()) {
            // The page gets a copy, so later taps that reorder recentFaces leave the grid on
            // screen unchanged; the new order shows the next time the view is built.
            pages.add(createPage(new ArrayList<EmojiItem>(recentFaces)));
        }
        List<EmojiItem> emojis = EmojiHelper.getEmojis();
        // Example: 45 emoji give pages starting at 0, 20 and 40, the last holding 5; Math.min
        // keeps the last subList inside the list.
        for (int start = 0; start < emojis.size(); start += PAGE_SIZE) {
            pages.add(createPage(emojis.subList(start, Math.min(start + PAGE_SIZE, emojis.size()))));
        }

        ViewPager pager = (ViewPager) view.findViewById(R.id.vp_face);
        pager.setAdapter(new ViewListPagerAdapter(pages));
        pager.addOnPageChangeListener(this);

        dotsLayout = (LinearLayout) view.findViewById(R.id.ll_face_dots);
        // One 6 dp dot per page, with half that size as margin on each side; only the first dot
        // starts selected, matching the pager's first page.
        int dotSize = EmojiHelper.dpToPx(getActivity(), 6);
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = dotSize / 2;
            params.rightMargin = dotSize / 2;
            dot.setBackgroundResource(R.drawable.selector_vp_selection_circle_indicator);
            dot.setSelected(i == 0);
            dotsLayout.addView(dot, params);
        }
        return view;
    }

    private GridView createPage(List<EmojiItem> faces) {
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(7);
        grid.setGravity(Gravity.CENTER);
        grid.setSelector(android.R.color.transparent);
        grid.setVerticalSpacing(EmojiHelper.dpToPx(getActivity(), 8));
        grid.setAdapter(new FaceGridAdapter(getActivity(), faces, useSystemDefault));
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last cell of every page is the delete key; cells past a short page's emoji are empty.
        if (position == PAGE_SIZE) {
            listener.onEmojiDelete();
            return;
        }
        // getItem is null for padding cells, so only a real emoji is passed on and saved.
        EmojiItem emoji = (EmojiItem) parent.getAdapter().getItem(position);
        if (emoji != null) {
            listener.onEmojiSelected(emoji);
            saveRecentFace(emoji);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            dotsLayout.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The activity hears that the panel closed each time this view is torn down.
        listener.onEmojiPanelClosed();
    }

    private void loadRecentFaces() {
        // Cleared first so that a rebuilt view does not append the stored list to the one already
        // held.
        recentFaces.clear();
        try {
            // The store returns a raw Collection, which is added without a type check; read errors
            // are printed and leave the list empty.
            Collection stored = RecentFaceStore.getInstance(getActivity()).getCollection(KEY_RECENT);
            if (stored != null) {
                recentFaces.addAll(stored);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The emoji moves to the front of the recent list, which keeps at most one page of them.
     */
    private void saveRecentFace(EmojiItem emoji) {
        // Walks backwards so that removing an entry does not skip the one after it; entries match
        // by their content string.
        for (int i = recentFaces.size() - 1; i >= 0; i--) {
            if (recentFaces.get(i).getContent().equals(emoji.getContent())) {
                recentFaces.remove(i);
            }
        }
        recentFaces.add(0, emoji);
        // Example: with 20 stored and a new emoji at the front, the oldest, now 21st, is dropped.
        while (recentFaces.size() > MAX_RECENT) {
            recentFaces.remove(recentFaces.size() - 1);
        }
        try {
            // The whole list is written back on each tap; a failed write is only printed.
            RecentFaceStore.getInstance(getActivity()).putCollection(KEY_RECENT, recentFaces);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
