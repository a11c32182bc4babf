package me.dm7.barcodescanner.zxing;

/**
 * An old-Fashioned version of R file.
 * This will be generate automatically during compile time.
 */
public final class R {
	/**
	 * An old-fashioned version of R.layout
	 */
	public static final class layout {
		public static final int merge_camera_preview_view_finder = 2130968753;
	}

	/**
	 * An old-fashioned version of R.id
	 */
	public static final class id {
		public static final int view_finder_view = 2131624554;
		public static final int camera_preview = 2131624553;
	}

	/**
	 * An old-fashioned version of R.color
	 */
	public static final class color {
		public static final int viewfinder_mask= 2131493012;
		public static final int viewfinder_laser = 2131493011;
		public static final int viewfinder_border = 2131493010;
	}

	/**
	 * An old-fashioned version of R.integer
	 */
	public static final class integer {
		public static final int viewfinder_border_length = 2131296256;
		public static final int viewfinder_border_width = 2131296257;
	}
}
