package source;

/** A source being loaded, which keeps the seek info and tells its listener. */
public final class LoadingSource {
    public final util.Callback listener;
    public extractor.SeekInfo seekInfo;

    public LoadingSource(util.Callback listener) {
        this.listener = listener;
    }

    public void onSeekInfo(extractor.SeekInfo info) {
        seekInfo = info;
        listener.accept(info);
    }
}
