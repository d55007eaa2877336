// Stand-in for the media player library's native library loader interface (not served by Maven
// Central). Only the member the project calls: loading one native library by name.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName);
}
