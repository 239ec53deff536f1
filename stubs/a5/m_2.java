// Stand-in for Google Mobile Ads LoadAdError (R8 name a5.m_2); the stand-in ads never fail to load.
package a5;

public final class m_2 {
}
