package com.quarotia.scare.your.friends;

/**
 * The two arrays are parallel: the same index gives a full-size image and its thumbnail, 20
 * entries each.
 */
public final class ImageIds 
{
	// drawable resource ids of the full-size scare images
	public static int[] scareImageIds = {2130837629,
		2130837640
	   ,2130837642,2130837643
	   ,2130837644,2130837645
	   ,2130837646,2130837647
	   ,2130837648,2130837630
	   ,2130837631,2130837632
	   ,2130837633,2130837634
	   ,2130837635,2130837636
	   ,2130837637,2130837638,
	   2130837639,2130837641};

	// drawable resource ids of the thumbnails shown in the picker
	public static int[] thumbnailImageIds = {2130837655
									   ,2130837666
									   ,2130837668,2130837669
									   ,2130837670,2130837671
									   ,2130837672,2130837673
									   ,2130837674,2130837656
									   ,2130837657,2130837658
									   ,2130837659,2130837660
									   ,2130837661,2130837662
									   ,2130837663,2130837664,
									    2130837665,2130837667};
	
}
