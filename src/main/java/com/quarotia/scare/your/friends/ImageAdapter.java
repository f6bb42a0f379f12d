package com.quarotia.scare.your.friends;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Supplies the image spinner rows: a thumbnail and a name for each entry in ImageIds.thumbnailImageIds.
 */
public final class ImageAdapter extends BaseAdapter {
 
    private Context context;
    
    String[] imageNames;
    
	private ImageView thumbnail;
    private TextView label;
	private LayoutInflater inflater;
 
    public ImageAdapter(Context localContext) {
        context = localContext;
        
        inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				
        //for image text names. 
        Resources resources = context.getResources();
		// Names are indexed by position too, so this array needs at least as many entries as
		// thumbnailImageIds.
		imageNames = resources.getStringArray(R.array.image_names);
        
    }
    public final int getCount() {
    	// The item count comes from the thumbnail array, not from imageNames.
    	return ImageIds.thumbnailImageIds.length;
    }

    public final Object getItem(int position) {
        // Returns the thumbnail's resource id as an Integer, which MasterActivity only turns into
        // text.
        return ImageIds.thumbnailImageIds[position];
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
       
    	View view = convertView;
		
		if(view == null)
		{
			// Rows are inflated only when there is no recycled view to reuse.
			view = inflater.inflate(R.layout.row, null);
		}
		
		thumbnail = (ImageView)view.findViewById(R.id.image1);
		label = (TextView) view.findViewById(R.id.text1);

        // Decodes a full bitmap on every getView call; nothing is cached between rows.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), ImageIds.thumbnailImageIds[position]);
    
        thumbnail.setImageBitmap(bitmap);
        label.setText(imageNames[position]);
        return view;
    }
}
