// Stands in for a Google Mobile Ads SDK ad overlay holder (C = its listener).
package a8;

import app.media.zc0;

public class m_2 {
    public zc0 C;
}
