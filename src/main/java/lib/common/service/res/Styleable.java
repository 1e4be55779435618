/*
 * Re-exports the generated styleable arrays and attribute indexes of two custom views from the
 * app's R class as public constants.
 */
package lib.common.service.res;

import com.lorrovia.cloud.main.R;

/**
 * Attribute sets of ShapeImageView and DownloadProgressView.
 */
public final class Styleable {
	public final static int[] downloadProgressView = R.styleable.downloadProgressView;
	/**
	 * Each int below an array is that attribute's index within the array, the position used to
	 * read it from the TypedArray obtained with that array.
	 */
	public final static int downloadProgressViewActiveColor = R.styleable.downloadProgressView_activeColor;
	public final static int downloadProgressViewFillColor = R.styleable.downloadProgressView_fillColor;
	public final static int downloadProgressViewInactiveColor = R.styleable.downloadProgressView_inactiveColor;
	public final static int[] shapeImageView = R.styleable.shapeImageView;
	public final static int shapeImageViewBorderWidth = R.styleable.shapeImageView_borderWidth;
	public final static int shapeImageViewCornerSize = R.styleable.shapeImageView_cornerSize;
	public final static int shapeImageViewShapeType = R.styleable.shapeImageView_shapeType;
}
