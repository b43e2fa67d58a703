/*
 * A Retrofit converter factory that turns every response body into the method's declared return
 * type. Retrofit uses the first factory that returns a converter, and this one answers for every
 * type, so no factory added after it is ever reached.
 */
package com.lanbetra.baselibrary.net.converter

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * String results get the body as plain text; every other type is parsed by FastJson with its full
 * generic type.
 */
class FastJsonConvertFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any> { body ->
            body.use { if (type == String::class.java) it.string() else JSON.parseObject<Any>(it.string(), type) }
        }

    companion object {
        fun create() = FastJsonConvertFactory()
    }
}
