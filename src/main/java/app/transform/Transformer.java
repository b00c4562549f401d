package app.transform;

/**
 * 类型转换接口：用于在对象间进行映射转换。
 *
 * @param <T> 源类型
 * @param <R> 目标类型
 */
public interface Transformer<T, R> {
    /**
     * 将输入对象转换为另一种类型。
     *
     * @param input 输入对象
     * @return 转换结果
     */
    R apply(T input);
}
