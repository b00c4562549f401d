/*
 * Row callbacks that change the state of a project, open it or delete it, each given its id and
 * position.
 */
package app.adapter

interface ProjectActionListener {

    fun onModifyState(id: String?,pos : Int) //修改状态

    fun onOpenProject(id: String?,pos : Int) //打开项目

    fun onDeleteProjectById(id: String?,pos : Int) // 删除指定项目

}
