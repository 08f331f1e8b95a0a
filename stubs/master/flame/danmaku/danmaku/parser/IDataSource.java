// Stand-in for DanmakuFlameMaster (master.flame.danmaku): raw danmaku data handed to a parser.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();

    void release();
}
