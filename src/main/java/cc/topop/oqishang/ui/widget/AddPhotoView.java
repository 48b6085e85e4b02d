/*
 * A vertical layout with a three-column grid of photo cells above a separate add tile. displayData
 * appends paths up to MAX_COUNT, and a cell's delete mark removes its item; both then refresh
 * whether the add tile shows. PhotoAdapter builds each cell in code, loads the path into the
 * image, and forwards image taps and deletes to the Kotlin function listeners. getData returns the
 * current paths in shown order.
 */
package cc.topop.oqishang.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.topop.oqishang.common.utils.LoadImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The photos a user attaches (local file paths), three to a row, each with a delete mark, and an add
 * tile while fewer than MAX_COUNT are shown. The add listener gets how many more may be picked.
 */
public class AddPhotoView extends LinearLayout {
    /**
     * displayData stops adding at this count, and the add tile hides once it is reached.
     */
    public static final int MAX_COUNT = 9;

    public static class PhotoItem {
        /**
         * The path loaded into the cell; getData reads these in order.
         */
        public String imgurl;

        PhotoItem(String imgurl) {
            this.imgurl = imgurl;
        }
    }

    public RecyclerView mRvPhoto;
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    private final TextView addTile;
    /**
     * Each listener may be null. A tap then does nothing beyond what the view itself does, which
     * for a delete is the removal.
     */
    private Function1<Integer, Unit> addPhotoClickListener;
    private Function2<ImageView, Integer, Unit> itemPhotoClickListener;
    private Function1<Integer, Unit> deletePhotoClickListener;

    public AddPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRvPhoto = new RecyclerView(context);
        mRvPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        mRvPhoto.setAdapter(mAdapter);
        addView(mRvPhoto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addTile = new TextView(context);
        addTile.setText("+");
        addTile.setTextSize(30);
        addTile.setGravity(Gravity.CENTER);
        addTile.setContentDescription("添加图片");
        addTile.setBackgroundColor(Color.parseColor("#F5F5F5"));
        addTile.setOnClickListener(v -> {
            // With 4 photos shown, the listener gets 9 - 4 = 5.
            if (addPhotoClickListener != null) addPhotoClickListener.invoke(MAX_COUNT - mAdapter.getData().size());
        });
        addView(addTile, new LayoutParams(dp(90), dp(90)));
    }

    /**
     * Returns a new list, so changing it leaves the shown photos as they are.
     */
    public List<String> getData() {
        List<String> paths = new ArrayList<>();
        for (PhotoItem item : mAdapter.getData()) paths.add(item.imgurl);
        return paths;
    }

    /**
     * Changes made directly through this adapter do not refresh the add tile.
     */
    public BaseQuickAdapter<PhotoItem, BaseViewHolder> getmAdapter() {
        return mAdapter;
    }

    /** Adds the picked photos after those already shown. */
    public void displayData(ArrayList<String> photos) {
        // A null list changes nothing.
        if (photos == null) return;
        List<PhotoItem> items = new ArrayList<>();
        // Paths are taken in order only while they fit under MAX_COUNT. With 7 shown and 4 picked,
        // the first 2 are added and the rest are ignored. Duplicate paths are kept.
        for (String path : photos) if (mAdapter.getData().size() + items.size() < MAX_COUNT) items.add(new PhotoItem(path));
        mAdapter.addData(items);
        // Runs after addData so the check sees the new size.
        refreshAddTile();
    }

    public void setAddPhotoClickListener(Function1<Integer, Unit> listener) {
        addPhotoClickListener = listener;
    }

    public void setOnItemPhotoClickListener(Function2<ImageView, Integer, Unit> listener) {
        itemPhotoClickListener = listener;
    }

    public void setOnDeletePhotoClickListener(Function1<Integer, Unit> listener) {
        deletePhotoClickListener = listener;
    }

    private void refreshAddTile() {
        // At 9 photos the tile is gone; deleting one shows it again.
        addTile.setVisibility(mAdapter.getData().size() < MAX_COUNT ? VISIBLE : GONE);
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density and truncates: 90 at density 2.75 is 247.5,
        // which gives 247.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class PhotoAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {
        PhotoAdapter() {
            // Layout id 0 is never inflated, because onCreateDefViewHolder builds every cell in
            // code.
            super(0);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(dp(90), dp(90)));
            TextView delete = new TextView(parent.getContext());
            delete.setText("×");
            delete.setContentDescription("删除图片");
            cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.END));
            return new BaseViewHolder(cell);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoItem item) {
            FrameLayout cell = (FrameLayout) helper.itemView;
            // Children are found by index, matching the order they were added: 0 is the image and
            // 1 is the delete mark.
            ImageView image = (ImageView) cell.getChildAt(0);
            LoadImageUtils.INSTANCE.loadImage(image, item.imgurl);
            image.setOnClickListener(v -> {
                // The position is read at tap time, so it reflects removals made after this cell
                // was bound.
                if (itemPhotoClickListener != null) itemPhotoClickListener.invoke(image, helper.getLayoutPosition());
            });
            cell.getChildAt(1).setOnClickListener(v -> {
                int position = helper.getLayoutPosition();
                // Removes the item from the adapter's list and notifies only that item. Other
                // cells read their position at tap time, so they stay correct. The delete listener
                // gets the removed index after the tile is refreshed.
                getData().remove(position);
                notifyItemRemoved(position);
                refreshAddTile();
                if (deletePhotoClickListener != null) deletePhotoClickListener.invoke(position);
            });
        }
    }
}
