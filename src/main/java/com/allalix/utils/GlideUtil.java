package com.allalix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.allalix.utils.glide.GlideBackgroundTransform;
import com.allalix.utils.glide.GlideCircleTransform;
import com.allalix.utils.glide.GlideCropTransform;
import com.allalix.utils.glide.GlideCustomCircleTransform;
import com.allalix.utils.glide.GlideMaskTransform;
import com.allalix.utils.glide.GlideUrlNoToken;
import com.allalix.utils.glide.GlideZoomTransform;
import com.allalix.utils.glide.RotateTransformation;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Keeps no fields and every method is static, so the only shared state is Glide's own memory and
 * disk caches and whatever RequestOptions a caller passes in.
 */
public class GlideUtil {

    /**
     * Overriding both sides with SIZE_ORIGINAL decodes at the source's full size rather than the
     * view's before the rotation runs. The model goes through loadObjectWithOptions, so an http
     * string is loaded as a plain string and is not wrapped in GlideUrlNoToken.
     */
    public static Target<Drawable> loadRotatedImage(Context context, Object url, int resId, ImageView image, int rotate) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RotateTransformation(rotate))
                .placeholder(resId)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadObjectWithOptions(context, url, image, requestOptions);
    }

    public static Target<Drawable> loadMaskedCrop(Context context, String path, int backgroundColor, int resId, ImageView destination) {
        GlideCropTransform glideCropTransform = new GlideCropTransform(0, 0);
        // The target is the screen width less 28dp by a fixed 170dp; for instance, if the screen
        // is 1080px wide and dpToPx(28.0F) returns 84, the request is 996px wide. Transforms run
        // in the order listed: the crop first, then the mask, which also receives the destination
        // view. dontAnimate makes an animated source decode as a still frame.
        int width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(28.0F);
        int height = CommonUtils.dpToPx(170.0F);
        RequestOptions requestOptions = new RequestOptions()
                .transforms(glideCropTransform, new GlideMaskTransform(backgroundColor, destination))
                .placeholder(resId)
                .override(width, height)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, path, destination, requestOptions);
    }

    /**
     * Same crop-then-mask chain as loadMaskedCrop, but with no override, so Glide sizes the
     * request from the destination view's laid-out size.
     */
    public static Target<Drawable> loadCenterMaskedCrop(Context context, String path, int backgroundColor, int resId, ImageView destination) {
        GlideCropTransform glideCropTransform = new GlideCropTransform(0, 0);

        RequestOptions requestOptions = new RequestOptions()
                .transforms(glideCropTransform, new GlideMaskTransform(backgroundColor, destination))
                .placeholder(resId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, path, destination, requestOptions);
    }

    public static Target<Drawable> loadSizedMaskedCrop(Context context, String path, int backgroundColor, int resId, ImageView destination) {
        int width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(28.0F);
        int height = CommonUtils.dpToPx(170.0F);
        // Unlike loadMaskedCrop, the crop transform receives the same width and height that the
        // override requests, so both work to one target size.
        GlideCropTransform glideCropTransform = new GlideCropTransform(width, height);


        RequestOptions requestOptions = new RequestOptions()
                .transforms(glideCropTransform, new GlideMaskTransform(backgroundColor, destination))
                .override(width, height)
                .placeholder(resId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, path, destination, requestOptions);
    }

    /**
     * RESOURCE keeps only the decoded, fit-centred result on disk and not the original bytes, so a
     * later request for the same path with different options goes back to the source.
     */
    public static Target<Drawable> loadFitCenterResource(Context context, String path, ImageView destination) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return loadUrlWithOptions(context, path, destination, requestOptions);
    }

    /**
     * Loaded through Glide directly rather than through loadUrlWithOptions, so http strings are
     * not wrapped in GlideUrlNoToken and a null image view is not turned away.
     */
    public static Target<Drawable> loadCropped(Context context, Object path, Integer resId, ImageView imageView, int width, int height, GlideCropTransform.CropType cropType, RequestListener<Drawable> listener) {
        GlideCropTransform glideCropTransform = new GlideCropTransform(width, height, cropType);

        RequestOptions requestOptions = new RequestOptions()
                .transforms(glideCropTransform)
                .override(width, height)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // resId is boxed so that null can mean no placeholder, and the check also keeps the
        // unboxing from throwing. The return value is dropped because a fresh, unlocked
        // RequestOptions is changed in place.
        if (resId != null) {
            requestOptions.placeholder(resId);
        }
        return Glide.with(context)
                .load(path)
                .apply(requestOptions)
                .listener(listener)
                .into(imageView);
    }

    /**
     * Nothing is shown while loading; resId appears only if the load fails.
     */
    public static Target<Drawable> loadWithError(Context context, String path, int resId, ImageView destination) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, path, destination, requestOptions);
    }

    public static Target<Drawable> loadZoomed(Context context, String path, int backgroundColor, int resId, ImageView destination) {
        GlideZoomTransform glideZoomTransform = new GlideZoomTransform();
        // The width is pinned to the screen width less 28dp, while SIZE_ORIGINAL leaves the height
        // free, so the zoom transform works from a fixed width.
        int width = CommonUtils.getScreenWidth(context) - CommonUtils.dpToPx(28.0F);
        int height = Target.SIZE_ORIGINAL;
        RequestOptions requestOptions = new RequestOptions()
                .transforms(glideZoomTransform, new GlideMaskTransform(backgroundColor, destination))
                .placeholder(resId)
                .override(width, height)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, path, destination, requestOptions);
    }

    public static Target<Drawable> loadFitCenterPlaceholder(Context context, String url, int resId, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, url, image, requestOptions);
    }


    public static Target<Drawable> loadFitCenter(Context context, String url, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, url, image, requestOptions);
    }

    /**
     * No placeholder and no listener; a null image view makes loadUrlWithOptions return null
     * without starting a request.
     */
    public static Target<Drawable> loadBackground(Context context, String url, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideBackgroundTransform(context, 0))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, url, image, requestOptions);
    }

    /**
     * Only the http branch adds a cross-fade; local paths and an empty or null url are loaded
     * directly and appear without it. Unlike loadUrlWithOptions, a null image view is not checked.
     */
    public static Target<Drawable> loadUrlWithFade(Context context, String url, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (!isHttpUrl(url)) {
            return Glide.with(context).load(url).apply(requestOptions).into(image);
        } else {
            return Glide.with(context)
                    .load(new GlideUrlNoToken(url))
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }
    }

    public static Target<Drawable> loadBackgroundWithListener(Context context, String url, ImageView image, final RequestListener<Drawable> requestListener) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideBackgroundTransform(context, -1))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An empty or null url is reported to the listener straight away, with a null model and
        // target. The load below is still started with that value, so the listener may also
        // receive Glide's own failure for it.
        if (!isHttpUrl(url)) {
            if (TextUtils.isEmpty(url)) {
                requestListener.onLoadFailed(new GlideException("url is empty"), null, null, false);
            }
            return Glide.with(context).load(url).apply(requestOptions).listener(requestListener).into(image);
        } else {
            return Glide.with(context)
                    .load(new GlideUrlNoToken(url))
                    .apply(requestOptions)
                    .listener(requestListener).into(image);
        }
    }

    public static Bitmap fetchBitmapZoomed(Context context, Object path, int width) throws ExecutionException, InterruptedException {
        // The zoom and background transforms run in that order on a bitmap capped at width, with
        // SIZE_ORIGINAL leaving the height free. get() blocks until decoding ends and rethrows a
        // failed load as ExecutionException, so callers must run it off the main thread.
        GlideZoomTransform glideZoomTransform = new GlideZoomTransform(width, 0);
        RequestOptions requestOptions = new RequestOptions()
                .override(width, Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(glideZoomTransform, new GlideBackgroundTransform(context, 0));
        return Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(requestOptions)
                .submit()
                .get();
    }

    /**
     * submit() with no size asks for the source's original dimensions, so a large image is decoded
     * at full size.
     */
    public static Bitmap fetchBitmap(Context context, Object path) throws ExecutionException, InterruptedException {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return Glide.with(context)
                .asBitmap()
                .load(path)
                .apply(requestOptions)
                .submit()
                .get();
    }

    /**
     * Skips both the memory and the disk cache, so every call fetches and decodes from the source
     * and leaves nothing cached for later loads.
     */
    public static Target<Drawable> loadFitCenterNoCache(Context context, String url, ImageView image, RequestListener<Drawable> listener) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        return loadUrlWithOptionsAndListener(context, url, image, requestOptions, listener);
    }

    public static Target<Drawable> loadCircleWithPlaceholder(Context context, String url, int resId, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // transform changes requestOptions in place, so the circle crop applies even though its
        // return value is not kept.
        requestOptions.transform(new GlideCircleTransform(context));
        return loadUrlWithOptions(context, url, image, requestOptions);
    }

    /**
     * Same empty-url handling as loadBackgroundWithListener, with resId shown while the load runs.
     */
    public static Target<Drawable> loadBackgroundPlaceholder(Context context, String url, ImageView image, int resId, final RequestListener<Drawable> requestListener) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new GlideBackgroundTransform(context, -1))
                .placeholder(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        if (!isHttpUrl(url)) {
            if (TextUtils.isEmpty(url)) {
                requestListener.onLoadFailed(new GlideException("url is empty"), null, null, false);
            }
            return Glide.with(context).load(url).apply(requestOptions).listener(requestListener).into(image);
        } else {
            return Glide.with(context)
                    .load(new GlideUrlNoToken(url))
                    .apply(requestOptions)
                    .listener(requestListener).into(image);
        }
    }

    public static Target<Drawable> loadCircle(Context context, String url, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Also changes the options in place; dontAnimate keeps an animated source from playing
        // inside the circle.
        requestOptions.transform(new GlideCircleTransform(context));
        return loadUrlWithOptions(context, url, image, requestOptions);
    }

    public static Target<Drawable> loadCustomCircle(Context context, String url, float radius, int type, int resId, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Transforms run in order: the corners are rounded first, then FitCenter scales the
        // rounded bitmap to fit the view.
        requestOptions.transforms(new GlideCustomCircleTransform(context, radius, type), new FitCenter());
        return loadUrlWithOptions(context, url, image, requestOptions);
    }

    public static Target<Drawable> loadCustomCircleWithListener(Context context, String url, float radius, int type, int resId, ImageView image, RequestListener<Drawable> requestListener) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        requestOptions.transforms(new GlideCustomCircleTransform(context, radius, type), new FitCenter());
        // Goes through loadUrlWithOptionsAndListener, so unlike loadCustomCircle a null image view
        // is passed on to Glide.
        return loadUrlWithOptionsAndListener(context, url, image, requestOptions, requestListener);
    }

    public static Target<Drawable> loadWithOptions(Context context, String url, ImageView imageView, RequestOptions requestOptions) {
        return loadUrlWithOptions(context, url, imageView, requestOptions);
    }

    /**
     * DATA caches the fetched source bytes, and asFile hands back the file that holds them; width
     * and height only size the request, so the returned file holds the original bytes rather than
     * a resized copy.
     */
    public static File fetchFile(Context context, Object path, int width, int height) throws ExecutionException, InterruptedException {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        return Glide.with(context)
                .asFile()
                .load(path)
                .apply(requestOptions)
                .submit(width, height)
                .get();
    }

    // Removes the signed access-key query from storage URLs.
    public static String stripUrlQuery(String path) {
        // All three tests must pass: a url on one of the two matched storage hosts, a '?', and the
        // access-key parameter name anywhere in the string. The cut is at the last '?', so a url
        // ending in 'a.jpg?KSSAccessKeyId=k' comes back ending in 'a.jpg', and one ending in
        // 'a.jpg?x?KSSAccessKeyId=k' keeps 'a.jpg?x'. Other urls are returned unchanged; a null
        // path throws NullPointerException.
        if ((path.startsWith("http://kssws.ks-cdn.com/") || path.contains("kss.storage.example")) && path.contains("?") && path.contains("KSSAccessKeyId")) {
            path = path.substring(0, path.lastIndexOf("?"));
        }
        return path;
    }

    /**
     * The caller's single transformation is the only one applied, and it is routed through
     * loadUrlWithOptions, so http strings get the GlideUrlNoToken wrapping.
     */
    public static Target<Drawable> loadTransformed(Context context, String path, int resId, ImageView imageView, BitmapTransformation glideTransformation) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .transform(glideTransformation)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, path, imageView, requestOptions);
    }

    /**
     * The transformations apply in argument order, each working on the previous one's output.
     */
    public static Target<Drawable> loadWithTransforms(Context context, String path, int resId, ImageView imageView, BitmapTransformation... glideTransformations) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .transforms(glideTransformations)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptions(context, path, imageView, requestOptions);
    }

    public static Target<Drawable> loadWithTransformsAndListener(Context context, String path, int resId, ImageView imageView, RequestListener<Drawable> listener, BitmapTransformation... glideTransformations) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .transforms(glideTransformations)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadUrlWithOptionsAndListener(context, path, imageView, requestOptions, listener);
    }

    /**
     * A resource id never takes the http route; under DiskCacheStrategy.ALL a local source like
     * this has only its transformed result cached on disk.
     */
    public static Target<Drawable> loadResourceTransformed(Context context, int resId, ImageView imageView, BitmapTransformation glideTransformation) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(glideTransformation)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Loads the url string directly, without GlideUrlNoToken and without dontAnimate, unlike
     * loadUrlTransformed, which routes through loadUrlWithOptions.
     */
    public static Target<Drawable> loadUrlWithTransforms(Context context, String url, ImageView imageView, BitmapTransformation... glideTransformations) {
        RequestOptions requestOptions = new RequestOptions()
                .transforms(glideTransformations)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        return Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Like loadResourceTransformed, but with a chain of transformations applied in argument order.
     */
    public static Target<Drawable> loadResourceWithTransforms(Context context, int resId, ImageView imageView, BitmapTransformation... glideTransformations) {
        RequestOptions requestOptions = new RequestOptions()
                .transforms(glideTransformations)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }

    public static Target<Drawable> loadUrlTransformed(Context context, String url, ImageView imageView, BitmapTransformation glideTransformation) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(glideTransformation)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        return loadUrlWithOptions(context, url, imageView, requestOptions);
    }

    public static Target<Drawable> loadUrlTransformedWithListener(Context context, String url, ImageView imageView, BitmapTransformation glideTransformation, RequestListener<Drawable> listener) {
        RequestOptions requestOptions = new RequestOptions()
                .transform(glideTransformation)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        return loadUrlWithOptionsAndListener(context, url, imageView, requestOptions, listener);
    }

    public static Target<Drawable> loadFitCenterWithListener(Context context, String url, ImageView image, final RequestListener<Drawable> requestListener) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An empty or null url also reports a failure to the listener at once, before the load
        // below.
        if (!isHttpUrl(url)) {
            if (TextUtils.isEmpty(url)) {
                requestListener.onLoadFailed(new GlideException("url is empty"), null, null, false);
            }
            return Glide.with(context).load(url).apply(requestOptions).listener(requestListener).into(image);
        } else {
            return Glide.with(context)
                    .load(new GlideUrlNoToken(url))
                    .apply(requestOptions)
                    .listener(requestListener).into(image);
        }
    }

    public static Target<Drawable> loadErrorPlaceholder(Context context, String url, ImageView image, int errorAndPlaceResId, final RequestListener<Drawable> requestListener) {
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(errorAndPlaceResId)
                .placeholder(errorAndPlaceResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // One resource serves as both placeholder and error image. The listener is attached for
        // every url.
        if (!isHttpUrl(url)) {
            if (TextUtils.isEmpty(url)) {
                requestListener.onLoadFailed(new GlideException("url is empty"), null, null, false);
            }
            return Glide.with(context).load(url).apply(requestOptions).listener(requestListener).into(image);
        } else {
            return Glide.with(context)
                    .load(new GlideUrlNoToken(url))
                    .apply(requestOptions)
                    .listener(requestListener).into(image);
        }
    }

    /**
     * Preloads into the caches with no target view. The listener is attached for every url.
     */
    public static Target<Drawable> preloadUrl(Context context, String url, final RequestListener<Drawable> requestListener) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (!isHttpUrl(url)) {
            if (TextUtils.isEmpty(url)) {
                requestListener.onLoadFailed(new GlideException("url is empty"), null, null, false);
            }
            // preload() requests the source's original size and returns a Target with no view, so
            // the result only fills Glide's caches; a later load of the same url can reuse the
            // cached source data.
            return Glide.with(context).load(url).apply(requestOptions).listener(requestListener).preload();
        } else {
            return Glide.with(context)
                    .load(new GlideUrlNoToken(url))
                    .apply(requestOptions)
                    .listener(requestListener).preload();
        }
    }

    /**
     * Passes any model, such as a resource id, Uri, File or string, straight to Glide without the
     * http wrapping.
     */
    public static Target<Drawable> loadObject(Context context, Object url, ImageView image) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(image);
    }

    /**
     * Neither the http wrapping nor a null-image check happens here or in the two loaders below;
     * the model goes to Glide as given.
     */
    public static Target<Drawable> loadObjectWithOptions(Context context, Object url, ImageView image, RequestOptions requestOptions) {
        return Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(image);
    }

    public static Target<Drawable> loadResourceWithOptions(Context context, int resId, ImageView image, RequestOptions requestOptions) {
        return Glide.with(context)
                .load(resId)
                .apply(requestOptions)
                .into(image);
    }

    public static Target<Drawable> loadObjectWithOptionsAndListener(Context context, Object url, ImageView image, RequestOptions requestOptions, final RequestListener<Drawable> listener) {
        return Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .listener(listener)
                .into(image);
    }

    public static Target<Drawable> loadObjectWithOptionsFade(Context context, Object url, ImageView image, RequestOptions requestOptions, boolean fade) {
        // The cross-fade is set before the options are applied; apply merges only the
        // RequestOptions and leaves the transition alone, so this order builds the same request as
        // the reverse.
        if (fade) {
            return Glide.with(context)
                    .load(url)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .apply(requestOptions)
                    .into(image);
        } else {
            return Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(image);
        }
    }

    /**
     * Works on the bitmap in place and returns the same instance, so the bitmap must be mutable;
     * Canvas rejects an immutable one with IllegalStateException. drawColor then covers the whole
     * canvas with backgroundColor over the image: an opaque color hides the image entirely, while
     * a partly transparent one tints it in proportion to its alpha.
     */
    public static Bitmap applyMaskColor(Bitmap bitmap, int backgroundColor) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRect(rectF, paint);
        canvas.drawColor(backgroundColor);
        return bitmap;
    }

    /**
     * Decoded as a GifDrawable so it animates in the view; NONE keeps it out of the disk cache.
     * Under asGif, a resource that is not a GIF fails to load.
     */
    public static Target<GifDrawable> loadGifResource(Context context, int resId, ImageView image) {
        return Glide.with(context)
                .asGif()
                .load(resId)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(image);
    }

    /**
     * dontTransform keeps Glide from cropping or fitting, so the result is the source downsampled
     * toward widthPx by heightPx; DATA keeps the source bytes on disk for reuse.
     */
    public static Bitmap fetchBitmapSized(Context context, Object url, int widthPx, int heightPx) throws ExecutionException, InterruptedException {
        RequestOptions requestOptions = new RequestOptions()
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        return Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .submit(widthPx, heightPx)
                .get();
    }

    /**
     * Blocks until a full-size drawable is ready; the url string is loaded as given, without the
     * GlideUrlNoToken wrapping that the view loaders use for http urls.
     */
    public static Drawable fetchDrawable(Context context, String url) throws ExecutionException, InterruptedException {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        return Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();
    }

    public static Target<Drawable> loadUrlWithOptions(Context context, String url, ImageView image, RequestOptions requestOptions) {
        if (image != null) {
            if (!isHttpUrl(url)) {
                return Glide.with(context).load(url).apply(requestOptions).into(image);
            } else {
                return Glide.with(context)
                        .load(new GlideUrlNoToken(url))
                        .apply(requestOptions)
                        .into(image);
            }
        }
        return null;
    }

    public static Target<Drawable> loadUrlWithOptionsAndListener(Context context, String url, ImageView image, RequestOptions requestOptions, final RequestListener<Drawable> requestListener) {
        // The listener is attached on both branches. Unlike loadUrlWithOptions, a null
        // image is not checked here.
        if (!isHttpUrl(url)) {
            return Glide.with(context).load(url).apply(requestOptions).listener(requestListener).into(image);
        } else {
            // Here the listener is set before apply, and on the other branch after it; the two
            // setters touch separate state, so both branches build the same request.
            return Glide.with(context)
                    .load(new GlideUrlNoToken(url))
                    .listener(requestListener)
                    .apply(requestOptions).into(image);
        }
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static void showMaskedBitmap(final Context context, Bitmap bitmap, ImageView view, int runtimeTagBgColor) {
        RequestOptions options = new RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate();
        // A color of 0, which is fully transparent black, means no mask; any other color adds
        // GlideMaskTransform, which also receives the view.
        if (runtimeTagBgColor != 0) {
            options.transforms(new GlideMaskTransform(runtimeTagBgColor, view));
        }
        // The bitmap itself is the model, so it passes through the same pipeline and the mask
        // transform above, with no download.
        Glide.with(context).load(bitmap).apply(options).into(view);
    }
    // ---- the names the screens call these loads by ----

    private static Target<Drawable> loadAny(Context context, Object url, ImageView image, RequestOptions options) {
        // null and String both take the string route, where casting null is allowed and a null
        // image view yields null. Any other type, such as a Uri, File or resource id, goes to
        // loadObjectWithOptions unchanged.
        if (url == null || url instanceof String) {
            return loadUrlWithOptions(context, (String) url, image, options);
        }
        return loadObjectWithOptions(context, url, image, options);
    }

    /** url (or uri / file / resource) with a placeholder that also stands for a failed load */
    public static Target<Drawable> loadImage(Context context, Object url, int resId, ImageView image) {
        // Routed through loadAny, so only String models get the http wrapping and the null-image
        // check.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(resId)
                .error(resId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        return loadAny(context, url, image, requestOptions);
    }

    public static Target<Drawable> loadImage(Context context, Object url, ImageView image) {
        return loadAny(context, url, image, new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
    }

    /**
     * The int is boxed into an Integer and loaded by loadObject, which Glide treats as a resource
     * id.
     */
    public static Target<Drawable> loadImage(Context context, int resId, ImageView image) {
        return loadObject(context, resId, image);
    }

    public static Target<Drawable> loadImage(Context context, Object url, ImageView image, RequestListener<Drawable> listener) {
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // The http wrapping is done here by hand because loadObjectWithOptionsAndListener loads
        // models as given; a non-http string, Uri or other model passes through unchanged.
        if (url instanceof String && isHttpUrl((String) url)) {
            url = new GlideUrlNoToken((String) url);
        }
        return loadObjectWithOptionsAndListener(context, url, image, requestOptions, listener);
    }

    public static Target<Drawable> loadImage(Context context, String url, ImageView image, RequestOptions requestOptions, RequestListener<Drawable> listener) {
        return loadUrlWithOptionsAndListener(context, url, image, requestOptions, listener);
    }

    public static Target<Drawable> loadImage(Context context, String url, int resId, ImageView image, BitmapTransformation transformation) {
        return loadTransformed(context, url, resId, image, transformation);
    }

    public static Target<Drawable> loadImageWithPlaceholder(Context context, String url, int resId, ImageView image) {
        return loadFitCenterPlaceholder(context, url, resId, image);
    }

    public static Target<Drawable> loadImageWithOptions(Context context, String url, ImageView image, RequestOptions requestOptions) {
        return loadUrlWithOptions(context, url, image, requestOptions);
    }

    public static Target<Drawable> loadImageWithOptions(Context context, String url, ImageView image, RequestOptions requestOptions, RequestListener<Drawable> listener) {
        return loadUrlWithOptionsAndListener(context, url, image, requestOptions, listener);
    }

    /**
     * loadGlideUrl takes an already built model, such as a GlideUrlNoToken, and so skips the
     * string check entirely.
     */
    public static Target<Drawable> loadGlideUrl(Context context, Object glideUrl, ImageView image, RequestOptions requestOptions) {
        return loadObjectWithOptions(context, glideUrl, image, requestOptions);
    }

    public static Target<Drawable> loadGlideUrl(Context context, Object glideUrl, ImageView image, RequestOptions requestOptions, RequestListener<Drawable> listener) {
        return loadObjectWithOptionsAndListener(context, glideUrl, image, requestOptions, listener);
    }

    /**
     * With a String argument this resolves to the loadImage(Context, Object, ImageView) overload,
     * so it runs through loadAny; displayImage below takes the same route.
     */
    public static Target<Drawable> loadUrlImage(Context context, String url, ImageView image) {
        return loadImage(context, url, image);
    }

    public static Target<Drawable> loadUriImage(Context context, Object uri, ImageView image) {
        return loadObject(context, uri, image);
    }

    public static Target<Drawable> loadPicture(Context context, Object path, ImageView image) {
        return loadObjectWithOptions(context, path, image, new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL));
    }

    public static Target<Drawable> displayImage(Context context, Object url, ImageView image) {
        return loadImage(context, url, image);
    }

    public static Target<Drawable> displayImage(Context context, Object path, Integer resId, ImageView imageView, int width, int height, GlideCropTransform.CropType cropType, RequestListener<Drawable> listener) {
        // displayImage, loadCroppedImage and loadCropped build the same request for the same
        // arguments.
        return loadCropped(context, path, resId, imageView, width, height, cropType, listener);
    }

    public static Target<Drawable> loadCroppedImage(Context context, Object path, Integer resId, ImageView imageView, int width, int height, GlideCropTransform.CropType cropType, RequestListener<Drawable> listener) {
        return loadCropped(context, path, resId, imageView, width, height, cropType, listener);
    }

    public static Target<Drawable> loadTransformedImage(Context context, String url, int resId, ImageView image, BitmapTransformation transformation) {
        return loadTransformed(context, url, resId, image, transformation);
    }

    /** corners of radius dp rounded as the corner flags say (GlideCustomCircleTransform.CORNER_*) */
    public static Target<Drawable> loadRoundImage(Context context, String url, float radius, int cornerType, int resId, ImageView image) {
        // loadRoundImage, loadRoundedImage and loadRoundCornerImage with these six arguments all
        // end in loadCustomCircle, so a change there changes all three.
        return loadCustomCircle(context, url, radius, cornerType, resId, image);
    }

    public static Target<Drawable> loadRoundImage(Context context, String url, int resId, ImageView image, BitmapTransformation transformation) {
        // This overload takes a ready transformation instead of a radius and corner flags, and
        // goes through loadTransformed.
        return loadTransformed(context, url, resId, image, transformation);
    }

    public static Target<Drawable> loadRoundedImage(Context context, String url, float radius, int cornerType, int resId, ImageView image) {
        return loadCustomCircle(context, url, radius, cornerType, resId, image);
    }

    public static Target<Drawable> loadRoundCornerImage(Context context, String url, float radius, int cornerType, int resId, ImageView image) {
        return loadCustomCircle(context, url, radius, cornerType, resId, image);
    }

    public static File downloadImageFile(Context context, Object path, int width, int height) throws ExecutionException, InterruptedException {
        // Blocks like fetchFile and throws the same exceptions, so it must be called off the main
        // thread.
        return fetchFile(context, path, width, height);
    }

    public static Bitmap loadBitmap(Context context, Object path, int width, int height) throws ExecutionException, InterruptedException {
        return fetchBitmapSized(context, path, width, height);
    }

    public static boolean isRemoteUrl(String url) {
        return isHttpUrl(url);
    }

    public static boolean isValidUrl(String url) {
        return isHttpUrl(url);
    }
}
