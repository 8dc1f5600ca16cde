<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>${type} ${item.uid}</title></head>
<body>
<h1>${type} ${item.uid}</h1>
<dl>
	<dt>Email</dt><dd><c:out value="${item.email}"/></dd>
	<dt>Name</dt><dd><c:out value="${item.name}"/></dd>
	<dt>Username</dt><dd><c:out value="${item.username}"/></dd>
</dl>
<p><a href="<c:url value="/app/${type}/edit?id=${item.uid}"/>">Edit</a> <a href="<c:url value="/app/${type}/list"/>">List</a></p>
</body>
</html>
