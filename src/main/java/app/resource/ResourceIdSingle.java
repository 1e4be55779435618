package app.resource;

import com.lorrovia.cloud.main.R;

/**
 * Its upper half 0x7f0e appears in no other class here, so it collides with none.
 */
public final class ResourceIdSingle {
	public final static int singleA =  0x7f0e0001;

	/** The QR code logo bitmap. */
	public final static int qrcode_logo = R.mipmap.qrcode_logo;
}
