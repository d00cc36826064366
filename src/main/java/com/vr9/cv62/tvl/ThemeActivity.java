/*
 * Lets the user swipe through the quotes of one category as a stack of cards, read from LitePal
 * using the theme extra. Index 0 of themes is the card treated as on top: each swipe removes it,
 * then refreshes the collect button and the blurred background from the new first entry. The
 * collect button toggles the first entry's flag and stores it in the database. Download fills the
 * cl_foot view with the first entry's image and text and saves it as a PNG once storage permission
 * is granted.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.OfficialData;
import com.vr9.cv62.tvl.copy.flingswipe.SwipeFlingAdapterView;

import app.main.core.common.ThemeCardCallback;
import app.main.core.common.adapter.ThemeCardAdapter;
import app.main.core.common.util.CommonUtil;
import app.main.core.common.util.LoadingUtil;
import app.main.core.common.util.PermissionUtil;
import app.main.core.common.util.SaveImageUtil;

import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class ThemeActivity extends BaseActivity {

    @BindView(R.id.iv_bottom)
    public ImageView iv_bottom;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.sfav_card)
    public SwipeFlingAdapterView sfav_card;
    @BindView(R.id.cl_foot)
    public ConstraintLayout cl_foot;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_like)
    public TextView tv_like;
    @BindView(R.id.tv_download)
    public TextView tv_download;
    @BindView(R.id.tv_tab_name)
    public TextView tv_tab_name;
    @BindView(R.id.tv_tab_desc)
    public TextView tv_tab_desc;
    public ThemeCardAdapter adapter;
    /**
     * Filled by loadThemes with repeated references to the same rows, so changing one entry's
     * collect flag changes every copy of it.
     */
    public List<OfficialData> themes = new ArrayList<>();
    public String theme = "";

    public ApplicationInfo appInfo;//应用信息
    /**
     * Set by setBackground for the current top card and reused by saveImage to draw the same
     * picture into the exported view.
     */
    public int iconResId;//通过包名获得资源文件的ID

    /**
     * The background resource is named "icon_widget_bg_" plus the top card's src. It is loaded
     * blurred through BlurTransformation(25, 3). If no such resource exists, getIdentifier returns 0.
     */
    public final void setBackground() {
        if (themes.size() == 0) return;
        iconResId = this.getResources().getIdentifier("icon_widget_bg_" + themes.get(0).getSrc(), "mipmap", appInfo.packageName);
        Log.i("ThemeActivity", "setBackground: " + iconResId);
        Glide.with(this).load(iconResId).transform(new BlurTransformation(25, 3)).into(iv_bottom);
    }


    /**
     * Expects a non-empty list and reads only the first entry.
     */
    public final void updateCollectUi() {
        Log.i("ThemeActivity", "updateCollectUi: " + themes.get(0).getNameId());
        Log.i("ThemeActivity", "updateCollectUi: " + themes.get(0).getCollect());
        if (themes.get(0).getCollect()) {
            tv_like.setText("已收藏");
            tv_like.setBackgroundResource(R.drawable.bg_gray_8);
        } else {
            tv_like.setText("收藏");
            tv_like.setBackgroundResource(R.drawable.bg_white_8);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_like);
        addScaleTouch(tv_download);
        // A missing theme extra closes the screen before any query runs.
        theme = getIntent().getStringExtra("theme");
        if (null == theme) {
            finish();
            return;
        }
        setThemeDesc(theme);
        // loadThemes must run before updateCollectUi, which reads themes.get(0), and appInfo must
        // be set before setBackground uses its package name.
        loadThemes();//拿数据
        updateCollectUi();//更新收藏
        appInfo = getApplicationInfo();
        setBackground();//加载底层背景
        setupCards();

    }

    @Override
    public int getLayout() {
        return R.layout.activity_theme;
    }

    @OnClick({R.id.iv_back, R.id.tv_download, R.id.tv_like})
    public void onViewClicked(View view) {
        // Drops taps that isFastClick reports as coming too quickly after the previous one.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_download:
                //下载
                if (themes.size() == 0) return;
                // Uses request code 1033. On grant the current first card is saved; on refusal a
                // dialog points the user to the system settings.
                PermissionUtil.requestPermission(this, "storage1", 1033, "存储权限:用于保存图片到相册",
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                        }, granted -> {
                            if (granted) {
                                saveImage(themes.get(0));
                            } else {
                                // 弹窗
                                CommonUtil.showTipDialog(ThemeActivity.this, "请到设置-应用-权限管理中开启存储权限");
                            }
                        });
                break;
            case R.id.tv_like:
                //收藏
                themes.get(0).setCollect(!(themes.get(0).getCollect()));
                themes.get(0).updateAll("nameId = ?", themes.get(0).getNameId());
                updateCollectUi();

                break;
        }
    }

    public final void setThemeDesc(String theme) {
        tv_tab_name.setText(theme);
        // Shows the category name as given; a name without a matching case leaves the description
        // text unchanged.
        switch (theme) {
            case "花间一壶酒":
                tv_tab_desc.setText("欲上青天揽明月。");

                break;
            case "叶落成诗":
                tv_tab_desc.setText("林下漏月光，疏疏如残雪。");

                break;
            case "英文专区":
                tv_tab_desc.setText("you are back it with all the good \nthings in this world.");

                break;
            case "人间美好":
                tv_tab_desc.setText("世上有很多美好的事物等着你。");

                break;
            case "积极乐观":
                tv_tab_desc.setText("来时不惧风雨，去时何谓人言。");

                break;
            case "星辰落海":
                tv_tab_desc.setText("星光坠入你眼里，而你却落进我心里。");

                break;
            case "恰似爱情":
                tv_tab_desc.setText("每一寸思念飘在空中，落成一朵花。");

                break;
            default:
                break;
        }
    }

    public final void setupCards() {
        //设置卡牌适配器
        adapter = new ThemeCardAdapter(this, themes, new ThemeCardCallback(ThemeActivity.this));
        sfav_card.setAdapter(adapter);

        sfav_card.setFlingListener(new SwipeFlingAdapterView.FlingListener() {

            @Override
            public void onScrollProgress(float progress) {
            }

            @Override
            public void onCardOutLeft(Object dataObject) {
                // The last remaining card is not removed, so themes.get(0) stays valid for the
                // collect button and downloads; swiping it only shows the end-of-list toast.
                if (themes.size() > 0) {
                    if (themes.size() != 1) {
                        themes.remove(0);
                        updateCollectUi();
                        setBackground();
                    } else {
                        Toast.makeText(ThemeActivity.this, "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ThemeActivity.this, "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCardOutRight(Object dataObject) {
                // Handled the same way as a left swipe; the direction makes no difference.
                if (themes.size() > 0) {
                    if (themes.size() != 1) {
                        themes.remove(0);
                        updateCollectUi();
                        setBackground();
                    } else {
                        Toast.makeText(ThemeActivity.this, "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ThemeActivity.this, "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemsRemaining(int itemsInAdapter) {

            }

            @Override
            public void onFirstCardRemoved() {


            }
        });
    }

    public final void loadThemes() {
        themes = LitePal.where("classes = ?", theme).find(OfficialData.class);
        // Rotating by a random offset changes which row comes first on each visit.
        themes = CommonUtil.rotateList(themes, new Random().nextInt(themes.size()));
        // Each addAll of the list to itself doubles it, so four calls make 16 passes through the
        // rows: 5 rows become 80 entries, all pointing to the same 5 objects.
        themes.addAll(themes);
        themes.addAll(themes);
        themes.addAll(themes);
        themes.addAll(themes);
    }

    public final void saveImage(OfficialData officialData) {
        // The file name depends only on nameId, so an entry that was already exported is caught by
        // the file check and not written again.
        String picName = "picture" + officialData.getNameId() + ".png";
        String filePath = CommonUtil.getSavePath() + "/WechatMomentsAssistant" + "/" + picName;
        File file = new File(filePath);
        if (file.exists()) {
            ToastUtils.showShort("图片已保存");
            return;
        }
        // Fills cl_foot with this card's background image and text before the view is rendered to
        // the file.
        iv_src.setImageResource(iconResId);
        tv_title.setText(officialData.getText());
        LoadingUtil.show(this, "图片保存中...");
        try {
            SaveImageUtil saveImageUtil = new SaveImageUtil(this, CommonUtil.getSavePath() + "/WechatMomentsAssistant");
            // The completion is wrapped in runOnUiThread so the loading dialog and toast are
            // handled on the UI thread, whatever thread calls back.
            saveImageUtil.saveView(cl_foot, picName, () -> runOnUiThread(() -> {
                LoadingUtil.dismiss();
                Toast.makeText(this, "图片保存成功", Toast.LENGTH_SHORT).show();
            }));
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                LoadingUtil.dismiss();
                Toast.makeText(this, "图片生成失败", Toast.LENGTH_SHORT).show();
            });
        }
    }
}
