/*
 * Robolectric tests of the theme cards: seeding the LitePal table, the swipeable card stack in
 * ThemeActivity, collecting and saving a card, the storage permission path, the favourites list
 * and CommonUtil.rotateList. openWine reaches ThemeActivity through the themes tab as a user
 * would. tap clears the activity's click timestamp so repeated taps pass the click guard. swipe
 * sends a down event and then an up event 500 ms later, offset by dx along x.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.OfficialData;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.main.core.common.util.CommonUtil;

public class ThemeTest extends Robo {
    /**
     * Seven theme names, each expected to hold three seeded cards, which makes 21 rows in all.
     */
    private static final List<String> THEMES = Arrays.asList("花间一壶酒", "英文专区", "叶落成诗", "恰似爱情", "人间美好", "积极乐观", "星辰落海");

    /** Opens a theme from the themes tab as a user would. */
    private ThemeActivity openWine() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_tab_theme).performClick();
        idle(0);
        main.findViewById(R.id.iv_theme_wine).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("花间一壶酒", intent.getStringExtra("theme"));
        return start(ThemeActivity.class, intent);
    }

    private static void tap(View view) {
        BaseActivity.lastClickTime = 0;
        view.performClick();
        idle(0);
    }

    private static String topText(ThemeActivity theme) {
        // The text of the card on top of the stack.
        return ((TextView) theme.sfav_card.getSelectedView().findViewById(R.id.tv_card)).getText().toString();
    }

    private static void swipe(View card, float dx) {
        card.dispatchTouchEvent(MainTest.touch(MotionEvent.ACTION_DOWN));
        // Only x changes, so the gesture ends dx pixels to the side of the down at (10, 10).
        MotionEvent up = MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 10 + dx, 10, 0);
        card.dispatchTouchEvent(up);
        idle(500);
    }

    @Test
    public void cardsAreLoadedOnceForEachTheme() {
        // Starting MainActivity twice must not seed the table twice, so the count stays at 21.
        start(MainActivity.class);
        start(MainActivity.class);
        assertEquals(21, LitePal.count(OfficialData.class));
        for (String theme : THEMES) {
            assertEquals(theme, 3, LitePal.where("classes = ?", theme).find(OfficialData.class).size());
        }
    }

    @Test
    public void swipingMovesToTheNextCardUntilTheLast() {
        ThemeActivity theme = openWine();
        assertEquals("欲上青天揽明月。", theme.tv_tab_desc.getText().toString());
        // The wine theme lists 48 cards, and three of them are inflated in the stack at once.
        assertEquals(48, theme.themes.size());
        assertEquals(3, theme.sfav_card.getChildCount());
        assertEquals(theme.themes.get(0).getText(), topText(theme));
        OfficialData second = theme.themes.get(1);
        swipe(theme.sfav_card.getSelectedView(), 20);
        // A 20 px drag is too short, so the card snaps back and all 48 remain.
        assertEquals("a short slow drag snaps back", 48, theme.themes.size());
        swipe(theme.sfav_card.getSelectedView(), -200);
        // A 200 px swipe to the left removes the top card: 47 remain, the old second card is on
        // top, and the background icon is resolved from its src.
        assertEquals(47, theme.themes.size());
        assertEquals(second.getText(), topText(theme));
        assertEquals(theme.getResources().getIdentifier("icon_widget_bg_" + second.getSrc(), "mipmap", theme.getPackageName()), theme.iconResId);
        // After trimming to one card, a further swipe must keep that card and show the end-of-list
        // toast.
        theme.themes.subList(1, theme.themes.size()).clear();
        theme.adapter.notifyDataSetChanged();
        idle(0);
        swipe(theme.sfav_card.getSelectedView(), 200);
        assertEquals(1, theme.themes.size());
        assertEquals("已经到底了哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectingIsSavedAndShownAgain() {
        ThemeActivity theme = openWine();
        String nameId = theme.themes.get(0).getNameId();
        theme.tv_like.dispatchTouchEvent(MainTest.touch(MotionEvent.ACTION_DOWN));
        theme.tv_like.dispatchTouchEvent(MainTest.touch(MotionEvent.ACTION_CANCEL));
        idle(100);
        // A press cancelled before release must neither count as a tap nor leave the button
        // shrunk.
        assertEquals("a cancelled press restores the scale", 1f, theme.tv_like.getScaleX(), 0.001f);
        tap(theme.tv_like);
        assertEquals("已收藏", theme.tv_like.getText().toString());
        assertTrue(LitePal.where("nameId = ?", nameId).find(OfficialData.class).get(0).getCollect());
        // A fresh ThemeActivity with the same intent reads collect back from the database, and
        // only the card collected above is marked.
        ThemeActivity again = start(ThemeActivity.class, theme.getIntent());
        for (OfficialData card : again.themes) {
            assertEquals(card.getNameId().equals(nameId), card.getCollect());
        }
        // A second tap on the same card removes it from the collection.
        tap(theme.tv_like);
        assertEquals("收藏", theme.tv_like.getText().toString());
        assertFalse(LitePal.where("nameId = ?", nameId).find(OfficialData.class).get(0).getCollect());
    }

    @Test
    public void savingWritesTheCardOnceAsAPicture() {
        // With both storage permissions granted up front, the save goes ahead without the dialogs
        // seen in refusedStoragePermissionShowsTheTip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ThemeActivity theme = openWine();
        OfficialData card = theme.themes.get(0);
        tap(theme.tv_download);
        // The file name is built from the card's nameId under the save path, so each card maps to
        // one picture.
        File picture = new File(CommonUtil.getSavePath() + "/WechatMomentsAssistant/picture" + card.getNameId() + ".png");
        assertTrue(picture.length() > 0);
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(card.getText(), theme.tv_title.getText().toString());
        // Saving the same card again shows a different toast, whose text is read from the toast's
        // own view.
        tap(theme.tv_download);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("图片已保存", toast.getText().toString());
    }

    @Test
    public void refusedStoragePermissionShowsTheTip() {
        ThemeActivity theme = openWine();
        tap(theme.tv_download);
        // Without storage permission a reason dialog comes first, and only its positive button
        // leads to the system request.
        AlertDialog reason = (AlertDialog) ShadowDialog.getLatestDialog();
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        ShadowActivity.PermissionsRequest request = shadowOf(theme).getLastRequestedPermission();
        theme.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(0);
        // After both permissions are denied, a second dialog with its own message must replace the
        // reason dialog.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotEquals(reason, tip);
        assertEquals("请到设置-应用-权限管理中开启存储权限", shadowOf(tip).getMessage().toString());
    }

    @Test
    public void favouritesListTheCollectedCards() {
        ThemeActivity theme = openWine();
        OfficialData card = theme.themes.get(0);
        tap(theme.tv_like);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tv_tab_theme).performClick();
        idle(0);
        // The favourites link is guarded by BaseFragment's own timestamp, so that is cleared as
        // well.
        BaseFragment.lastClickTime = 0;
        main.findViewById(R.id.ll_favorites).performClick();
        assertEquals(FavoritesActivity.class.getName(), next(main));
        FavoritesActivity favorites = start(FavoritesActivity.class);
        // Only the one card collected above appears in the list.
        assertEquals(1, favorites.lv_favorites.getAdapter().getCount());
        assertEquals(card.getText(), ((OfficialData) favorites.lv_favorites.getAdapter().getItem(0)).getText());
    }

    @Test
    public void rotateListStartsAtTheIndexAndKeepsEveryItem() {
        // Index 2 of [1, 2, 3, 4] leads and the items before it follow, giving [3, 4, 1, 2]; index
        // 0 leaves the list unchanged.
        assertEquals(Arrays.asList(3, 4, 1, 2), CommonUtil.rotateList(Arrays.asList(1, 2, 3, 4), 2));
        assertEquals(Arrays.asList(1, 2, 3), CommonUtil.rotateList(Arrays.asList(1, 2, 3), 0));
    }
}
