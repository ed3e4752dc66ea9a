/*
 * Loads one page of a manga listing from a MangaReaderSource as a restartable suspend lambda with
 * two parameters. Kind 0 requests the base URL followed by a path given as a String argument, and
 * kind 1 requests a listing ordered by a SortOrder. Both kinds then parse the response into an
 * HTML document, launch one MemberParseTask per child of the member list, await them all and
 * return what awaitAll returns. step records which of the three suspending calls (request, parse,
 * await) to resume after, and scope carries the task scope across them.
 */
package unnamed

import java.util.ArrayList

class MangaPageLoader(
    val source: MangaReaderSource,
    val argument: Any?,
    val page: Int,
    completion: Continuation2?,
    val kind: Byte,
) : SuspendLambda2(2, completion), Invokable2 {
    /**
     * Resume point: 0 before the request, 1 after it, 2 after parsing and 3 after awaiting; any
     * other value is reported as a bad resume and yields null.
     */
    var step: Byte = 0
    /**
     * The TaskScope passed to invoke, kept across suspensions because the parse tasks are launched
     * in it only after the request and parsing finish.
     */
    var scope: Any? = null

    /**
     * Copies keep source, argument, page and kind, and receive the invoke scope through value.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        when (kind.toInt()) {
            0 -> {
                val query = argument as String
                val loader = MangaPageLoader(source, query, page, completion, 0)
                loader.scope = value
                return loader
            }
            else -> {
                val order = argument as SortOrder
                val loader = MangaPageLoader(source, order, page, completion, 1)
                loader.scope = value
                return loader
            }
        }
    }

    /**
     * Each call starts a fresh copy, so the same lambda can load several times without sharing
     * step or scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation2?
        when (kind.toInt()) {
            0 -> return (create(scope, completion) as MangaPageLoader).invokeSuspend(unit)
            else -> return (create(scope, completion) as MangaPageLoader).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Read once before the branches, so the resume point used below is the one saved by the
        // previous call.
        val step = this.step.toInt()
        when (kind.toInt()) {
            0 -> {
                val scope = this.scope as TaskScope?
                val document: Any? = run parse@{
                    val response: Any?
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step == 3) {
                                    ResultUtils.throwOnFailure(result)
                                    return result
                                }
                                ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultUtils.throwOnFailure(result)
                            return@parse result
                        }
                        ResultUtils.throwOnFailure(result)
                        response = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val requester = source.requester
                        // For example, an argument of search?q=abc with page 2 appends
                        // /search?q=abc&page=2 to the base URL.
                        val url = source.baseUrl() + "/" + (argument as String) + "&page=" + page
                        val headers = source.headers
                        this.scope = scope
                        this.step = 1
                        response = RequestHelper.get(requester, url, headers, null, null, this, 12)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    // scope and step are saved before each suspending call so that a resume finds
                    // them in the frame.
                    this.scope = scope
                    this.step = 2
                    val parsed = DocumentParser.parse(response as Response, this)
                    if (parsed === suspended) {
                        return suspended
                    }
                    parsed
                }
                val memberList = (document as HtmlDocument).selectFirst("ol.section.memberList")
                // Without a member list there are no children, so no tasks are launched and an
                // empty list is awaited.
                val children = (if (memberList != null) memberList.children() else EmptyValues.emptyList) as Iterable<*>
                // Capacity comes from the children's size when it is known, otherwise 10.
                val tasks = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(children, 10))
                for (child in children) {
                    // All children are parsed concurrently in the saved scope, and each
                    // MemberParseTask receives this loader's kind.
                    tasks.add(AsyncLauncher.async(scope, null, MemberParseTask(source, child as HtmlElement, null, 0), 3))
                }
                // scope is dropped before the last suspension, since nothing after awaitAll needs
                // it.
                this.scope = null
                this.step = 3
                val awaited = OpenedPostLoader.awaitAll(tasks, this)
                // If awaitAll finishes without suspending, its result is returned here; otherwise
                // it comes back through step 3.
                if (awaited !== suspended) {
                    return awaited
                }
                return suspended
            }
            else -> {
                val scope = this.scope as TaskScope?
                val document: Any? = run parse@{
                    val response: Any?
                    if (step != 0) {
                        if (step != 1) {
                            if (step != 2) {
                                if (step == 3) {
                                    ResultUtils.throwOnFailure(result)
                                    return result
                                }
                                ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultUtils.throwOnFailure(result)
                            return@parse result
                        }
                        ResultUtils.throwOnFailure(result)
                        response = result
                    } else {
                        ResultUtils.throwOnFailure(result)
                        val orderKey = source.sortKeys.get(argument as SortOrder) as String?
                        val order = orderKey ?: "popular"
                        val requester = source.requester
                        val url = source.baseUrl() + "/manga?order_by=" + order + "&page=" + page
                        val headers = source.headers
                        this.scope = scope
                        this.step = 1
                        response = RequestHelper.get(requester, url, headers, null, null, this, 12)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    this.scope = scope
                    this.step = 2
                    val parsed = DocumentParser.parse(response as Response, this)
                    if (parsed === suspended) {
                        return suspended
                    }
                    parsed
                }
                val memberList = (document as HtmlDocument).selectFirst("ol.section.memberList")
                val children = (if (memberList != null) memberList.children() else EmptyValues.emptyList) as Iterable<*>
                val tasks = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(children, 10))
                for (child in children) {
                    // Same as kind 0, except that each task is created with kind 1.
                    tasks.add(AsyncLauncher.async(scope, null, MemberParseTask(source, child as HtmlElement, null, 1), 3))
                }
                this.scope = null
                this.step = 3
                val awaited = OpenedPostLoader.awaitAll(tasks, this)
                if (awaited !== suspended) {
                    return awaited
                }
                return suspended
            }
        }
    }
}
