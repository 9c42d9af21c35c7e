package xjyb.com.alibaba.fastjson.util;

public interface Function<ARG, V> {

    /**
     * ARG is the input and V the result; its single abstract method lets lambdas implement it.
     */
    V apply(ARG arg);
}
