package xjyb.com.alibaba.fastjson.util;

/**
 * 这里T 和U是输入类型，R是返回类型，
 */
public interface BiFunction<T, U, R> {


    /**
     * One abstract method taking two inputs, so a lambda or method reference can implement it.
     */
    R apply(T t, U u);
    
}
