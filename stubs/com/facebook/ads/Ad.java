// Stand-in for the Facebook Audience Network SDK: ads never load here.
package com.facebook.ads;

public interface Ad {
}
