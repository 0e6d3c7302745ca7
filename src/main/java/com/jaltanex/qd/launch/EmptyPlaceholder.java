package com.jaltanex.qd.launch;

/**
 *占位类
 *
 */
class EmptyPlaceholder{
}
