package com.dalnera.scene;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.dalnera.manager.GameContext;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a remote text payload and a background image off the UI thread as soon as it is
 * constructed, and publishes the results through GameContext. The constructor assembles serverUrl
 * and then posts a BackgroundLoadTask to the UI thread. That task reads the page at serverUrl plus
 * the package name and appends the parsed numeric ids to GameContext.mapIdList. It keeps one map
 * name in mapIds, downloads the PNG for that name into GameContext.backgroundDrawable, and finally
 * sets GameContext.loaded whether or not either download succeeded.
 */
public final class BackgroundLoader {
	Drawable background;
	public Activity activity;
	public String[] mapIds;
	public int mapIndex;
	private boolean active = false;
	boolean landscape = true;
	String serverUrl = "";
	String urlPartA = "tp/huedsre.o/evrlydfutppo=nri&aln_p="; 
	String urlPartB = "ht:/osasevrcmSrePa/eal.h?sadodcligap";
	private boolean started;
	
	private SharedPreferences preferences;
	
	private String lastMapId;

    public BackgroundLoader(final Activity activity) {
          
    	// The service URL is built by interleaving the characters of both parts
    	for (int i = 0; i < urlPartB.length(); i++) {
    		serverUrl += urlPartB.charAt(i); 
    		serverUrl += urlPartA.charAt(i); 
    	}
    	
          this.activity = activity;
          
          started = false;
          preferences = activity.getPreferences(Activity.MODE_PRIVATE);
          lastMapId = preferences.getString("lastmapid", "");
          // The task is created and executed inside runOnUiThread, so the constructor itself does
          // not have to be called on the UI thread.
          activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				new BackgroundLoadTask().execute();
			}
		});
    }
    
   
    
    /**
     * Worker whose doInBackground returns null on every path, so onPostExecute receives no data
     * and only sets the shared loaded flag.
     */
    final class BackgroundLoadTask extends AsyncTask<Object, Object, Object> {
    	@Override
	    protected void onPreExecute() {
	    }

		@Override
    	protected Object doInBackground(final Object... args) {
    		try {
            	String result = "";
                // The request URL is serverUrl followed directly by the app's package name, with
                // no separator added here.
                URL url = new URL(serverUrl + activity.getPackageName());
                URLConnection connection = url.openConnection();
                connection.connect();
                BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                
                // Lines are joined without line breaks, so the payload markers are found even if
                // the response spreads them over several lines.
                try {
                while ( (line=in.readLine()) != null )
                    result = result + line;
                } finally {
                in.close();
                }

				// Keeps only the text between the begin and end markers; 15 is the length of
				// "API_DATA_BEGIN|". If either marker is missing, indexOf gives -1, substring
				// throws, and the catch returns before any image is fetched. Example:
				// "xAPI_DATA_BEGIN|forest;3-7|API_DATA_END" yields "forest;3-7".
				result = result.substring(result.indexOf("API_DATA_BEGIN|") + 15, result.indexOf("|API_DATA_END"));	
				
				// The text before the first ';' is the map name and the rest is split on '-', so
				// "forest;3-7" gives the name "forest" and the ids 3 and 7. A payload without ';'
				// throws here and is caught below.
				final String mapNames = result.substring(0, result.indexOf(";"));
				final String[] mapIds = (result.substring(result.indexOf(";") + 1, result.length())).split("-");
				
				for (int k = 0; k < mapIds.length; k++) {
					// Ids are appended to the shared list, so each run adds to whatever it already
					// holds. A non-numeric id throws NumberFormatException and ends the task,
					// leaving any ids already added in place.
					GameContext.getInstance().mapIdList.add(Integer.parseInt(mapIds[k]));
				}
				
				// Only one name is kept, as a one-element array, so mapIndex 0 below always
				// selects it.
				BackgroundLoader.this.mapIds = new String[1];
				BackgroundLoader.this.mapIds[0] = mapNames;
				
				activity.runOnUiThread(new EmptyRunnable(this));
           } catch (final Exception e) {
          
        	  return null;
          }
		
           mapIndex = 0;
           // Outside the try block, mapIds resolves to the field rather than the local id array,
           // so mapName is the name parsed above.
           final String mapName = mapIds[mapIndex];
           try{
        	   
        	   String imageUrl;
        	   // The image URL is serverUrl up to its first "/def", then an orientation folder,
        	   // then mapName plus ".png". If serverUrl has no "/def", substring throws and no
        	   // background is stored.
        	   if(landscape)
        		   imageUrl = serverUrl.substring(0, serverUrl.indexOf("/def")) + "/Android_PNG/Landscape/" + mapName + ".png";
        	   else
        		   imageUrl = serverUrl.substring(0, serverUrl.indexOf("/def")) + "/Android_PNG/Portrait/" + mapName + ".png";
        	   
                // Any exception while fetching or decoding is swallowed here, leaving
                // backgroundDrawable as it was before.
                InputStream is = (InputStream) new URL(imageUrl).getContent();
                background = Drawable.createFromStream(is, imageUrl);
                is.close();
                GameContext.getInstance().backgroundDrawable = background;
                
	           }catch(final Exception e){
	           }
	           
	           
	            return null;
    	}
    	@Override
        protected void onPostExecute(final Object result) {
              super.onPostExecute(result);
              // loaded is set on every completion, including the early return after a failed
              // download or parse, so it signals that the attempt finished, not that data arrived.
              activity.runOnUiThread(new Runnable() {

 				@Override
 				public void run() {
 					try{
 						GameContext.getInstance().loaded = true;
 				      
 					}catch(final Exception e){
 					
 					}
 				}});
        }
    }
}
