/*
 * Shows each non-recycled bitmap from the Resources image table in a scrolling vertical list,
 * followed by a line estimating their total memory.
 */
package com.garlevel.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Hashtable;
import java.util.Iterator;

public class MemoryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ScrollView holds one child, so the images go into a vertical LinearLayout that is
        // added to it at the end.
        ScrollView sc=new ScrollView(this);
        
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        Hashtable<String, Bitmap> imagesTable = Resources.getInstance().getImages();
        // Keys are copied to an array once so each bitmap can be fetched by index in the loop.
        Object[] keyArray = imagesTable.keySet().toArray();
        long heapSize = 0; 
        
        for(int i=0;i<imagesTable.keySet().size();i++){
        	Bitmap bitmap=imagesTable.get(keyArray[i]);
        	if(!bitmap.isRecycled()){
            	ImageView image=new ImageView(this);
            	image.setImageBitmap(bitmap);
            	ll.addView(image);
            	// The estimate assumes two bytes per pixel whatever the bitmap's real config: a
            	// 100x50 bitmap counts as 10000 bytes.
            	int pixelsCount = bitmap.getWidth()*bitmap.getHeight();
	            long bytesOccupied = pixelsCount*2; // 16bit color == 2 bytes
	            heapSize += bytesOccupied;
        	}
        }
        
        TextView tv = new TextView(MemoryActivity.this);
        // Integer division by 1024 truncates, so 10000 bytes prints as 9.
        tv.setText("Heap Size     ::"+(heapSize/1024)+" MB");
        ll.addView(tv);

        sc.addView(ll);
        setContentView(sc);
    }
    
    protected void onCreateOldes(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView sc=new ScrollView(this);
        
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

                Iterator<Bitmap> itIterator = null;
                while(itIterator.hasNext()){
                    ImageView image=new ImageView(this);
                
                    image.setImageBitmap(itIterator.next());
                    ll.addView(image);
                }

        sc.addView(ll);
        setContentView(sc);
    }
    


}
