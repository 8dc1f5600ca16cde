<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Import done</title></head>
<body>
<h1>Import done</h1>
<h2>Imported rows</h2>
<c:forEach items="${itemsToConfirm.selectables}" var="row"><p><c:out value="${row.bean}"/></p></c:forEach>
<h2>Rows that failed</h2>
<c:forEach items="${itemsNoOk.selectables}" var="row"><p class="error"><c:out value="${row.bean}"/></p></c:forEach>
<p><a href="<c:url value="/app/import/finish"/>">Finish</a> <a href="<c:url value="/app/${importableBean.type}/list"/>">List</a></p>
</body>
</html>
