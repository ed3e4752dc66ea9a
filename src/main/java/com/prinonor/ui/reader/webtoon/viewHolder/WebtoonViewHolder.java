/*
 * Reader row that shows one page image, with a progress bar and an error panel with a retry
 * button. The delegate inherited from the base class loads the page and reports back through the
 * callbacks below. onStart resets the row to loading. onProgress moves the bar, and onLoaded hands
 * the decoded image to the view. onImageShowing sets scale and scroll, and onImageShown hides the
 * bar. onError clears the image and shows the message. The view children are reached only through
 * the binding's fields, cast to the widget types they hold.
 */
package com.prinonor.ui.reader.webtoon.viewHolder;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.material.button.MaterialButton;
import com.prinonor.data.parser.model.UrlPage;
import com.prinonor.databinding.ItemAuthBinding;
import com.prinonor.databinding.ItemErrorBinding;
import com.prinonor.ui.base.viewHolder.BasePageViewHolder;
import com.prinonor.ui.browser.BrowserActivity$$ExternalSyntheticLambda0;
import com.prinonor.ui.reader.model.Page$ReaderPage;
import com.prinonor.ui.reader.webtoon.view.WebtoonImageView;

import io.grpc.Status$1;

import kotlin.TuplesKt;

public final class WebtoonViewHolder extends BasePageViewHolder {
    public final ItemAuthBinding binding;

    /**
     * Registering the delegate as the image view's event listener is how image events reach the
     * delegate, which then calls the callbacks below.
     */
    public WebtoonViewHolder(final ItemAuthBinding binding, Lifecycle lifecycle) {
        super(binding, lifecycle);
        TuplesKt.checkNotNullParameter(lifecycle, "lifecycle");
        this.binding = binding;
        ((WebtoonImageView) binding.itemAuthImgCard).setOnImageEventListener(this.delegate);
    }

    /**
     * The retry button is wired on every bind, after the load attempt, whether the load threw or
     * not. Its listener gets this holder and the page, so a retry targets the page bound now.
     */
    @Override
    public final void onBind(Page$ReaderPage page) {
        UrlPage urlJsonPage = page.urlPage;
        // A failure thrown while starting the load is shown in this row's error panel instead of
        // escaping the bind.
        try {
            this.delegate.load(urlJsonPage, false);
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            if (localizedMessage == null) {
                // getLocalizedMessage may return null, so a fixed text keeps the error panel from
                // showing an empty message.
                localizedMessage = "Unknown error";
            }
            onError(localizedMessage);
            e.printStackTrace();
        }
        ((MaterialButton) ((ItemErrorBinding) this.binding.itemAuthCard).pageRetry).setOnClickListener(new BrowserActivity$$ExternalSyntheticLambda0(10, this, page));
    }

    @Override
    public final void onError(String error) {
        TuplesKt.checkNotNullParameter(error, "message");
        WebtoonImageView webtoonImageView = (WebtoonImageView) this.binding.itemAuthImgCard;
        // Recycling frees the current image so a failed page shows no stale picture under the
        // error panel.
        webtoonImageView.recycle();
        ProgressBar progressWebtoon = (ProgressBar) this.binding.itemAuthName;
        TuplesKt.checkNotNullExpressionValue(progressWebtoon, "progressWebtoon");
        // 8 is View.GONE, which hides the bar and frees its space.
        progressWebtoon.setVisibility(8);

        LinearLayout pageError = (LinearLayout) ((ItemErrorBinding) this.binding.itemAuthCard).pageError;
        TuplesKt.checkNotNullExpressionValue(pageError, "pageError");
        // 0 is View.VISIBLE.
        pageError.setVisibility(0);

        ((TextView) ((ItemErrorBinding) this.binding.itemAuthCard).pageErrorMessage).setText(error);
    }

    /**
     * Hides any earlier error. It then scales the image to the view's width and picks the starting
     * scroll position before the image appears.
     */
    @Override
    public final void onImageShowing() {
        LinearLayout pageError = (LinearLayout) ((ItemErrorBinding) this.binding.itemAuthCard).pageError;
        TuplesKt.checkNotNullExpressionValue(pageError, "pageError");
        pageError.setVisibility(8);
        WebtoonImageView webtoonImageView = (WebtoonImageView) this.binding.itemAuthImgCard;
        webtoonImageView.setMinimumScaleType(3);
        int viewWidth = webtoonImageView.getWidth();
        int sourceWidth = webtoonImageView.getSWidth();
        // Float division gives the scale that fits the source width to the view width. For
        // example, a 1080-pixel view and a 720-pixel source give 1.5.
        webtoonImageView.setMinScale((float) viewWidth / sourceWidth);
        // A negative top means the row sits partly above the list's top edge. In that case
        // scrolling starts at the image's far end, otherwise at 0.
        int offset = this.itemView.getTop() < 0 ? webtoonImageView.getScrollRange() : 0;
        int scrollRange = webtoonImageView.getScrollRange();
        // A range of 0 means there is nothing to scroll, so the view is just reset and centered.
        if (scrollRange == 0) {
            webtoonImageView.resetScaleAndCenter();
            return;
        }
        // The clamp keeps the offset inside 0 to the range. With a range of 500, an offset of 500
        // stays 500 and 0 stays 0.
        int coerceIn = Status$1.coerceIn(offset, 0, scrollRange);
        webtoonImageView.scrollToInternal(coerceIn);
    }

    @Override
    public final void onImageShown() {
        ProgressBar progressWebtoon = (ProgressBar) this.binding.itemAuthName;
        TuplesKt.checkNotNullExpressionValue(progressWebtoon, "progressWebtoon");
        progressWebtoon.setVisibility(8);
    }

    @Override
    public final void onLoaded(ImageSource imageSource) {
        ((WebtoonImageView) this.binding.itemAuthImgCard).setImage(imageSource);
    }

    /**
     * The cast truncates the scaled fraction, so a progress of 0.426 sets the bar to 42.
     */
    @Override
    public final void onProgress(float progress) {
        ((ProgressBar) this.binding.itemAuthName).setProgress((int) (progress * 100));
    }

    /**
     * Frees the image when the row is recycled, so the next page bound to it starts empty.
     */
    @Override
    public final void onRecycled() {
        ((WebtoonImageView) this.binding.itemAuthImgCard).recycle();
    }

    /**
     * Puts the row back into its loading state before a new load: error hidden, old image freed,
     * and the bar shown from 0.
     */
    @Override
    public final void onStart() {
        LinearLayout pageError = (LinearLayout) ((ItemErrorBinding) this.binding.itemAuthCard).pageError;
        TuplesKt.checkNotNullExpressionValue(pageError, "pageError");
        pageError.setVisibility(8);
        ((WebtoonImageView) this.binding.itemAuthImgCard).recycle();
        ProgressBar progressWebtoon = (ProgressBar) this.binding.itemAuthName;
        TuplesKt.checkNotNullExpressionValue(progressWebtoon, "progressWebtoon");
        progressWebtoon.setVisibility(0);
        progressWebtoon.setProgress(0);
    }
}
