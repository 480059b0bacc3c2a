package org.andengine.d.b;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Engine stand-in: a TMX object (type t, centre x, y with y up, size w, h, properties e), and a
 * loader of the plainest TMX level file: the map comes first, then its objects.
 */
public class d {
	public final i<g> e = new i<>();
	public String t;
	public float x, y, w, h;

	/** The value of the named property, else the default. */
	public final String a(final String pName, final String pDefault) {
		for(final g p : e)
			if(p.a.equals(pName))
				return p.b;
		return pDefault;
	}

	public static ArrayList<d> a(final InputStream pIn) throws Exception {
		final XmlPullParser x = Xml.newPullParser();
		x.setInput(pIn, "UTF-8");
		final ArrayList<d> l = new ArrayList<>();
		float mapHeight = 0;
		for(int v = x.getEventType(); v != XmlPullParser.END_DOCUMENT; v = x.next()) {
			if(v != XmlPullParser.START_TAG)
				continue;
			final String n = x.getName();
			// Tile layers and tilesets are ignored here.
			if(n.equals("map") || n.equals("object")) {
				final d o = new d();
				o.t = n.equals("map") ? n : x.getAttributeValue(null, "type");
				o.w = Float.parseFloat(x.getAttributeValue(null, "width"));
				o.h = Float.parseFloat(x.getAttributeValue(null, "height"));
				if(n.equals("map"))
					mapHeight = o.h * Float.parseFloat(x.getAttributeValue(null, "tileheight"));
				else {
					// Positions become centres with y up; AndEngine's TMX objects keep the file's
					// top-left x and y.
					o.x = Float.parseFloat(x.getAttributeValue(null, "x")) + o.w / 2;
					o.y = mapHeight - Float.parseFloat(x.getAttributeValue(null, "y")) - o.h / 2;
				}
				l.add(o);
			}
			else if(n.equals("property")) {
				final String value = x.getAttributeValue(null, "value");
				l.get(l.size() - 1).e.add(new g(x.getAttributeValue(null, "name"), value == null ? "" : value));
			}
		}
		return l;
	}
}
