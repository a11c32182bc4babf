/*
 * Maps a page index to a title, a text and an image resource taken from three parallel arrays, and
 * shows the closing button only on the last page.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.views.TutorialView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Fills one tutorial page from its index; the last page also shows the button that closes the
 * tutorial.
 */
public class TutorialPresenter extends BasePresenter {

    /**
     * One entry per page, in page order; the three arrays have the same length.
     */
    private static final int[] TITLES = {
            R.string.tutorial_title_kliks,
            R.string.tutorial_title_rewards,
            R.string.tutorial_title_services
    };
    private static final int[] TEXTS = {
            R.string.tutorial_text_kliks,
            R.string.tutorial_text_rewards,
            R.string.tutorial_text_services
    };
    /**
     * Drawable ids, kept in the same page order as the titles and texts.
     */
    private static final int[] IMAGES = {
            R.drawable.ic_touch_app_white_48dp,
            R.drawable.ic_action_fav,
            R.drawable.ic_booking_calendar
    };

    private TutorialView mView;

    @Inject
    public TutorialPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (TutorialView) view;
    }

    /**
     * page runs from 0 to the number of pages minus one.
     */
    public void setPage(int page) {
        // An index below 0 or past the last page throws ArrayIndexOutOfBoundsException.
        mView.setTitle(TITLES[page]);
        mView.setText(TEXTS[page]);
        mView.setImage(IMAGES[page]);
        // The last page is found from the length of the titles array. With three pages only index
        // 2 shows the button, and adding a page moves the button without further changes.
        if (page == TITLES.length - 1) {
            mView.showButton();
        }
    }
}
